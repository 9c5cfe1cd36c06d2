/*
 * Unwraps a balances response into its list of balances, serving as the map step of the balances
 * request in UserApiImpl.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.data.DataBalances;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class BalancesExtractor<T, R> implements Function<T, R> {
    public static final BalancesExtractor INSTANCE = new BalancesExtractor();

    BalancesExtractor() {
    }

    /**
     * Takes Object so the raw shared instance fits any map call; an input that is not a Response
     * fails the cast.
     */
    @Override
    public Object apply(Object o) {
        return extractBalances((Response) o);
    }

    public final List<Balance> extractBalances(Response<DataBalances> it) {
        return it.getData().getBalances();
    }
}
