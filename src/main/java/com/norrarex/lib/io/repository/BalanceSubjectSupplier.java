package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Balance;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BalanceSubjectSupplier extends Lambda implements Function0 {
    public static final BalanceSubjectSupplier INSTANCE = new BalanceSubjectSupplier();

    BalanceSubjectSupplier() {
        super(0);
    }

    @Override
    public final Observable<Balance> invoke() {
        // Each balances list from the cache is reduced to the single balance BalanceSelector
        // picks; a list for which it picks none emits nothing.
        return LocalDataCache.INSTANCE.getBalancesSubject()
                .flatMapMaybe(balances -> Maybe.fromCallable(() -> BalanceSelector.INSTANCE.pickBalance(balances)));
    }
}
