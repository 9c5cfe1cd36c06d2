/*
 * Discount lists filtered by category and an Integer max, and announcement lists, each take a
 * useCache flag. The DefaultImpls helper resolves omitted arguments before calling the instance.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;

public interface DiscountApi {

    public abstract io.reactivex.Observable<java.util.List<Discount>> getDiscounts(java.lang.String category,
            java.lang.Integer max, boolean useCache);

    public abstract io.reactivex.Observable<java.util.List<Announcement>> getAnnouncements(boolean useCache);

    // Fills in the default argument for each parameter whose bit is set in mask.
    public static final class DefaultImpls {

        /**
         * category has no default, so bit 1 is never checked; max is bit 2 and defaults to null,
         * and useCache is bit 4 and defaults to true. Example: mask 6 calls getDiscounts(category,
         * null, true).
         */
        public static io.reactivex.Observable getDiscounts$default(DiscountApi api, String category, Integer max,
                boolean useCache, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiscounts");
            }
            return api.getDiscounts(category, (mask & 2) != 0 ? (Integer) null : max, (mask & 4) != 0 ? true : useCache);
        }

        /**
         * useCache is the only parameter, at bit 1, and it defaults to true.
         */
        public static io.reactivex.Observable getAnnouncements$default(DiscountApi api, boolean useCache, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnnouncements");
            }
            return api.getAnnouncements((mask & 1) != 0 ? true : useCache);
        }
    }
}
