/*
 * Publishes the space list returned by the bulk-delete request to LocalDataCache's retailer-space
 * subject, the same subject the other space requests feed, before it is stored.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class SpacesByIdsCacheConsumer<T> implements Consumer {
    public static final SpacesByIdsCacheConsumer INSTANCE = new SpacesByIdsCacheConsumer();

    public final void cacheSpacesById(List<RetailerSpace> it) {
        LocalDataCache.INSTANCE.getRetailerSpaceSubject().onNext(it);
    }

    @Override
    public void accept(Object obj) {
        this.cacheSpacesById((List) obj);
    }
}
