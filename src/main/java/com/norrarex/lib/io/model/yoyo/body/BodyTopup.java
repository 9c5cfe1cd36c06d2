/*
 * Request body for a top-up of an amount in a currency. currency must be non-null, while the
 * double amount is stored as given, with no sign or range check.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyTopup {

    @Expose
    @NotNull
    private final String currency;

    @Expose
    private final double amount;

    public final double getAmount() {
        return amount;
    }

    @NotNull
    public final String getCurrency() {
        return this.currency;
    }

    public BodyTopup(@NotNull String currency, double amount) {
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        this.currency = currency;
        this.amount = amount;
    }
}
