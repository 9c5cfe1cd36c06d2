/*
 * Shared RxJava consumer that pushes each balance list it receives into LocalDataCache's balances
 * subject. accept does nothing except call publishBalances.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.List;

import io.reactivex.functions.Consumer;

final class BalancePublisher<T> implements Consumer<List<Balance>> {
    public static final BalancePublisher INSTANCE = new BalancePublisher();

    BalancePublisher() {
    }

    @Override
    public void accept(List<Balance> list) {
        publishBalances(list);
    }

    public final void publishBalances(List<Balance> list) {
        LocalDataCache.INSTANCE.getBalancesSubject().onNext(list);
    }
}
