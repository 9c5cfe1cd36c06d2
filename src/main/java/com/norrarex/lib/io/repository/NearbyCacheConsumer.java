/*
 * Pushes a fetched space list to LocalDataCache's all-spaces subject, but only for the unfiltered
 * request.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class NearbyCacheConsumer<T> implements Consumer {
    final Double latitude;
    final Double longitude;

    public final void cacheNearbySpaces(List<RetailerSpace> it) {
        // Both coordinates must be null: latitude null with longitude 10.5 counts as a located
        // search and is not cached.
        if (this.latitude == null && this.longitude == null) {
            LocalDataCache.INSTANCE.getAllRetailerSpaceSubject().onNext(it);
        }

    }

    @Override
    public void accept(Object obj) {
        this.cacheNearbySpaces((List) obj);
    }

    NearbyCacheConsumer(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
