/*
 * Carries a list of plain string tokens as a Data payload, serialized as tokens.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataTokens implements Data {

    @Expose
    private final List<String> tokens;

    public DataTokens(@NotNull List<String> tokens) {
        Intrinsics.checkParameterIsNotNull(tokens, "tokens");
        // Keeps the caller's list by reference; null throws, and an empty list is allowed.
        this.tokens = tokens;
    }

    @NotNull
    public final List<String> getTokens() {
        return tokens;
    }
}
