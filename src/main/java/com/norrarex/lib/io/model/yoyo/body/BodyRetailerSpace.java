/*
 * Request body listing retailer ids as a boxed Integer array. The array reference is stored and
 * returned as given, so later changes to that array show up in the body.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyRetailerSpace {
    @Expose
    @NotNull
    private final Integer[] retailerIds;

    public BodyRetailerSpace(@NotNull Integer[] retailerIds) {
        Intrinsics.checkParameterIsNotNull(retailerIds, "retailerIds");
        this.retailerIds = retailerIds;
    }

    @NotNull
    public final Integer[] getRetailerIds() {
        return this.retailerIds;
    }
}
