/*
 * RxJava calls list retailer spaces in three ways: all of them; by an Integer array of ids,
 * through two separately named methods; or with an invalidateCache flag and nullable coordinates.
 * They also list retailer groups by branded name, either overall or within one space. A nested
 * helper fills in defaults for getAllRetailerSpaces.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import io.reactivex.Observable;

import java.util.List;

public interface RetailerSpaceApi {

    Observable<List<RetailerSpace>> getRetailerSpaces();

    Observable<List<RetailerSpace>> getAllRetailerSpaces(boolean invalidateCache, Double lat, Double lng);

    Observable<List<RetailerSpace>> getRetailerSpacesByIds(Integer[] retailerIds);
    Observable<List<RetailerSpace>> getRetailerSpacesByIdList(Integer[] retailerIds);

    Observable<List<RetailerGroup>> getRetailerGroups(String brandedName);

    Observable<List<RetailerGroup>> getRetailerGroupsForSpace(int retailerSpaceId, String brandedName);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class RetailerSpaceApiDefaults {

        /**
         * Bit 1 forces invalidateCache true; bits 2 and 4 null out lat and lng. Example: mask 7
         * calls getAllRetailerSpaces(true, null, null).
         */
        public static Observable getAllRetailerSpaces$default(RetailerSpaceApi api, boolean invalidateCache, Double lat,
                Double lng, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllRetailerSpaces");
            }
            return api.getAllRetailerSpaces((mask & 1) != 0 ? true : invalidateCache,
                    (mask & 2) != 0 ? (Double) null : lat, (mask & 4) != 0 ? (Double) null : lng);
        }
    }
}
