/*
 * Request body sending a list of token strings under tokens. The list is kept by reference, and
 * its elements are not checked for null.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyTokens {
    @Expose
    @NotNull
    private final List<String> tokens;

    public BodyTokens(@NotNull List<String> tokens) {
        Intrinsics.checkParameterIsNotNull(tokens, "tokens");
        this.tokens = tokens;
    }

    @NotNull
    public final List<String> getTokens() {
        return this.tokens;
    }
}
