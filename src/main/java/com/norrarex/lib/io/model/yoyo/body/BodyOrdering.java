/*
 * Request body sending one string of ordering keys under the JSON name new_ordering_keys. The
 * constructor throws on null, and the string is passed through without being parsed.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyOrdering {
    @Expose
    @SerializedName("new_ordering_keys")
    @NotNull
    private final String orderingKeys;

    public BodyOrdering(@NotNull String orderingKeys) {
        Intrinsics.checkParameterIsNotNull(orderingKeys, "orderingKeys");
        this.orderingKeys = orderingKeys;
    }

    @NotNull
    public final String getOrderingKeys() {
        return this.orderingKeys;
    }
}
