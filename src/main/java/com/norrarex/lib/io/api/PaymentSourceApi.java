/*
 * RxJava calls add a payment source from a BodyGooglePay body, or create one from six strings.
 * They also list payment cards by gateway or by provider, and payment sources by source type. A
 * nested helper supplies the sourceType default.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;

import io.reactivex.Observable;

import java.util.List;

public interface PaymentSourceApi {

    Observable<PaymentSource> addPaymentSource(BodyGooglePay bodyGooglePay);

    Observable<List<PaymentCard>> getPaymentCards(String deprecatedGateway);

    Observable<List<PaymentCard>> getPaymentSources(String deprecatedSourceType, String sourceType);

    Observable<PaymentSource> createPaymentSource(String deprecatedGateway, String deviceTime, String locale, String source, String version, String data);

    Observable<List<PaymentCard>> getPaymentCardsByProvider(String provider, String deprecated);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class PaymentSourceApiDefaults {

        /**
         * deprecatedSourceType (bit 1) is always passed as given. Bit 2 swaps sourceType for
         * PaymentSourceDefaults.getDefaultSourceType(), which is called afresh on each use.
         * Example: mask 2 calls getPaymentSources(deprecatedSourceType, that default).
         */
        public static Observable getPaymentSources$default(PaymentSourceApi api, String deprecatedSourceType,
                String sourceType, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPaymentSources");
            }
            return api.getPaymentSources(deprecatedSourceType,
                    (mask & 2) != 0 ? PaymentSourceDefaults.getDefaultSourceType() : sourceType);
        }
    }
}
