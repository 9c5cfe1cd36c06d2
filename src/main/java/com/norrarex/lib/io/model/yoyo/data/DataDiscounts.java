/*
 * Wraps a list of Discount items as a Data payload. It rejects a null list and keeps the caller's
 * list itself rather than a copy.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataDiscounts implements Data {

    public final List<Discount> getDiscounts() {
        return discounts;
    }

    public DataDiscounts(@NotNull List<Discount> discounts) {
        Intrinsics.checkParameterIsNotNull(discounts, "discounts");
        this.discounts = discounts;
    }

    @Expose
    private final List<Discount> discounts;
}
