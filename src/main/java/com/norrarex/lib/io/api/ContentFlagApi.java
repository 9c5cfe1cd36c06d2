/*
 * Content flag lists come either all at once, with an invalidateCache flag, or for one beaconId; a
 * nested helper lets callers omit the flag.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.Observable;

import java.util.List;

public interface ContentFlagApi {

    Observable<List<ContentFlag>> getContentFlags(boolean invalidateCache);
    Observable<List<ContentFlag>> getContentFlagsById(long beaconId);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class ContentFlagApiDefaults {

        /**
         * invalidateCache is index 0, bit 1: mask 1 forces true, and mask 0 keeps the caller's
         * value.
         */
        public static Observable getContentFlags$default(ContentFlagApi api, boolean invalidateCache, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContentFlags");
            }
            return api.getContentFlags((mask & 1) != 0 ? true : invalidateCache);
        }
    }
}
