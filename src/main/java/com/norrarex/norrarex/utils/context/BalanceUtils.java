/*
 * Reports a Balance as negative when its total is below zero, so a total of exactly zero is not
 * negative.
 */
package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.Balance;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceUtils {
    public static final boolean isNegativeBalance(Balance $this$isNegativeBalance) {
        Intrinsics.checkParameterIsNotNull($this$isNegativeBalance, "$this$isNegativeBalance");
        return $this$isNegativeBalance.getTotal() < 0;
    }
}
