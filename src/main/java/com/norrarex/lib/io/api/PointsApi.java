/*
 * RxJava calls fetch a category's retailer vouchers, and points filtered by flag code and retailer
 * id. A nested helper lets callers omit the last two points arguments.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;

import java.util.List;

public interface PointsApi {

    Observable<List<Voucher>> getRetailerVouchers(long categoryId);

    Observable<List<Points>> getPoints(String flagCode, String retailerId, boolean useCache);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class PointsApiDefaults {

        /**
         * flagCode (bit 1) must always be supplied; bit 2 nulls retailerId and bit 4 forces
         * useCache true. Example: mask 6 calls getPoints(flagCode, null, true).
         */
        public static Observable getPoints$default(PointsApi api, String flagCode, String retailerId, boolean useCache,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPoints");
            }
            return api.getPoints(flagCode, (mask & 2) != 0 ? (String) null : retailerId,
                    (mask & 4) != 0 ? true : useCache);
        }
    }
}
