/*
 * Publishes each bulk-add space list to LocalDataCache's retailer-space subject; the repository
 * attaches this before SpaceDbWriter, so observers see the list before it is stored.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class SpaceCacheConsumer<T> implements Consumer {
    public static final SpaceCacheConsumer INSTANCE = new SpaceCacheConsumer();

    public final void cacheSpaces(List<RetailerSpace> it) {
        LocalDataCache.INSTANCE.getRetailerSpaceSubject().onNext(it);
    }

    @Override
    public void accept(Object obj) {
        this.cacheSpaces((List) obj);
    }
}
