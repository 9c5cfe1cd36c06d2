/*
 * Shared RxJava consumer that sends each in-app purchase list it receives to the subject returned
 * by LocalDataCache's getIapSubject. accept only delegates to publishInAppPurchases, which can
 * also be called directly.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

import io.reactivex.functions.Consumer;

final class InAppPurchasePublisher<T> implements Consumer<List<InAppPurchase>> {
    public static final InAppPurchasePublisher INSTANCE = new InAppPurchasePublisher();

    InAppPurchasePublisher() {
    }

    @Override
    public void accept(List<InAppPurchase> list) {
        publishInAppPurchases(list);
    }

    public final void publishInAppPurchases(List<InAppPurchase> list) {
        LocalDataCache.INSTANCE.getIapSubject().onNext(list);
    }
}
