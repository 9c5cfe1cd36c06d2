/*
 * Publishes the user's space list from the main space request to LocalDataCache's retailer-space
 * subject, before TypedSpaceDbWriter stores it; fallback lists from storage are not published.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class TypedSpaceCacheConsumer<T> implements Consumer {
    public static final TypedSpaceCacheConsumer INSTANCE = new TypedSpaceCacheConsumer();

    public final void cacheTypedSpaces(List<RetailerSpace> retailerSpaces) {
        LocalDataCache.INSTANCE.getRetailerSpaceSubject().onNext(retailerSpaces);
    }

    @Override
    public void accept(Object obj) {
        this.cacheTypedSpaces((List) obj);
    }
}
