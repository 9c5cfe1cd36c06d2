/*
 * Wraps a list of StampCard objects as a Data payload, keyed stampCards in JSON.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataStampCards implements Data {

    @Expose
    private final List<StampCard> stampCards;

    public DataStampCards(@NotNull List<StampCard> stampCards) {
        // Gson does not call this constructor for a class without a no-arg constructor, so this
        // null check guards only code that builds the object directly.
        Intrinsics.checkParameterIsNotNull(stampCards, "stampCards");
        this.stampCards = stampCards;
    }

    @NotNull
    public final List<StampCard> getStampCards() {
        return stampCards;
    }
}
