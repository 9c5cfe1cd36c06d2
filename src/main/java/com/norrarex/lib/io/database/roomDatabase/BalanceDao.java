package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Balance;

import io.reactivex.Single;

import java.util.List;

/**
 * Balance table access: the user's balances last fetched, one row a currency. Inserts replace the
 * row of the same currency.
 */
public interface BalanceDao {
    void insertBalances(List<Balance> balances);

    void deleteAll();

    Single<List<Balance>> getBalances();
}
