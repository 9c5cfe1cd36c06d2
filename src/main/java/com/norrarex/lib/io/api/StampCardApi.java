/*
 * One RxJava call lists stamp cards by flag code and nullable retailer id, and a nested helper
 * lets callers omit its last two arguments.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.StampCard;

import io.reactivex.Observable;

import java.util.List;

public interface StampCardApi {

    Observable<List<StampCard>> getStampCards(String flagCode, Long retailerId, boolean useCache);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class StampCardApiDefaults {

        /**
         * flagCode (bit 1) has no default; bit 2 nulls retailerId and bit 4 forces useCache true.
         * Example: mask 4 calls getStampCards(flagCode, retailerId, true).
         */
        public static Observable getStampCards$default(StampCardApi api, String flagCode, Long retailerId, boolean useCache,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStampCards");
            }
            return api.getStampCards(flagCode, (mask & 2) != 0 ? (Long) null : retailerId,
                    (mask & 4) != 0 ? true : useCache);
        }
    }
}
