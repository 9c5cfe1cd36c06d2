/*
 * Publishes each fetched balances list to the shared LocalDataCache subject, so its subscribers
 * see the new list.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.List;

import io.reactivex.functions.Consumer;

final class BalancesStore<T> implements Consumer<List<Balance>> {
    public static final BalancesStore INSTANCE = new BalancesStore();

    BalancesStore() {
    }

    @Override
    public void accept(List<Balance> list) {
        storeBalances(list);
    }

    /**
     * As a doOnNext consumer this only has a side effect; the pipeline passes the same list on
     * unchanged.
     */
    public final void storeBalances(List<Balance> list) {
        LocalDataCache.INSTANCE.getBalancesSubject().onNext(list);
    }
}
