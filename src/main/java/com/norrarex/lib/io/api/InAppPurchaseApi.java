/*
 * RxJava calls cover a PBBA payment and its status by vouchersId, vouchers for a retailer and flag
 * code, and in-app purchases filtered by category, max and bank access modes. A nested helper lets
 * callers omit the last three arguments of the in-app purchase call.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.app.payment.BankAccessMode;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;

import io.reactivex.Observable;

import java.util.List;

public interface InAppPurchaseApi {

    Observable<DataPbbaPaymentStatus> getPbbaPaymentStatus(long vouchersId);

    Observable<List<Voucher>> getVouchers(long retailerId, String flagCode);

    Observable<List<InAppPurchase>> getInAppPurchases(String category, Long max, List<? extends BankAccessMode> bankAccessModes, boolean invalidateCache);

    Observable<DataPbbaPayment> getPbbaPayment(long vouchersId, String flagCode);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class InAppPurchaseApiDefaults {

        /**
         * Bits follow parameter indexes. category (bit 1) has no default; max (2) becomes null,
         * bankAccessModes (4) becomes an empty list from the Kotlin standard library, and
         * invalidateCache (8) becomes true. Example: mask 0xE calls getInAppPurchases(category,
         * null, emptyList, true).
         */
        public static Observable getInAppPurchases$default(InAppPurchaseApi api, String category, Long max,
                List bankAccessModes, boolean invalidateCache, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInAppPurchases");
            }
            return api.getInAppPurchases(category, (mask & 2) != 0 ? (Long) null : max,
                    (mask & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : bankAccessModes,
                    (mask & 8) != 0 ? true : invalidateCache);
        }
    }
}
