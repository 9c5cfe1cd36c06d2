package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.Balance;

import kotlin.e.b.k;

public final class BalanceUtils {
    public static final boolean isNegativeBalance(Balance $this$isNegativeBalance) {
        k.b($this$isNegativeBalance, "$this$isNegativeBalance");
        // A zero total is not negative.
        return $this$isNegativeBalance.getTotal() < 0;
    }
}
