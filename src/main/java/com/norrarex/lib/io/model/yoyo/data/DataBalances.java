/*
 * Wraps a list of Balance items as a Data payload. The constructor rejects null and stores the
 * caller's list itself, not a copy.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataBalances implements Data {

    public final List<Balance> getBalances() {
        return balances;
    }

    public DataBalances(@NotNull List<Balance> balances) {
        Intrinsics.checkParameterIsNotNull(balances, "balances");
        this.balances = balances;
    }

    @Expose
    private final List<Balance> balances;
}
