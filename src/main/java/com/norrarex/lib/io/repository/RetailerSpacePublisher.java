/*
 * Shared RxJava consumer that pushes each retailer space list it receives into the subject
 * returned by LocalDataCache's getAllRetailerSpaceSubject. accept only delegates to
 * publishRetailerSpaces, which can also be called directly.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class RetailerSpacePublisher<T> implements Consumer<List<RetailerSpace>> {
    public static final RetailerSpacePublisher INSTANCE = new RetailerSpacePublisher();

    RetailerSpacePublisher() {
    }

    @Override
    public void accept(List<RetailerSpace> list) {
        publishRetailerSpaces(list);
    }

    public final void publishRetailerSpaces(List<RetailerSpace> list) {
        LocalDataCache.INSTANCE.getAllRetailerSpaceSubject().onNext(list);
    }
}
