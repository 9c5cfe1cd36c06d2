/*
 * A single RxJava call finds outlets around a latitude and longitude, with nullable distance,
 * latitude bounds, retailer id and result limit. A nested helper replaces any omitted nullable
 * argument with null.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.Outlet;

import io.reactivex.Observable;

import java.util.List;

public interface OutletApi {

    Observable<List<Outlet>> getOutletsByLocation(
            double latitude,
            double longitude,
            Double distance,
            Double minLatitude,
            Double maxLatitude,
            String retailerId,
            Long limit
    );

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class OutletApiDefaults {

        /**
         * latitude and longitude (bits 1 and 2) have no defaults; bits 4 through 0x40 null out
         * distance, minLatitude, maxLatitude, retailerId and limit in that order. Example: mask
         * 0x44 nulls distance and limit but keeps both bounds and retailerId.
         */
        public static Observable getOutletsByLocation$default(OutletApi api, double latitude, double longitude,
                Double distance, Double minLatitude, Double maxLatitude, String retailerId, Long limit, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOutletsByLocation");
            }
            return api.getOutletsByLocation(latitude, longitude, (mask & 4) != 0 ? (Double) null : distance,
                    (mask & 8) != 0 ? (Double) null : minLatitude, (mask & 0x10) != 0 ? (Double) null : maxLatitude,
                    (mask & 0x20) != 0 ? (String) null : retailerId, (mask & 0x40) != 0 ? (Long) null : limit);
        }
    }
}
