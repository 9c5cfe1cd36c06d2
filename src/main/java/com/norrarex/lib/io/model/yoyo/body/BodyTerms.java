/*
 * Request body sending an array of term strings, exposed to Gson as terms. The array is stored as
 * given; only a null array is rejected.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyTerms {
    @NotNull
    @Expose
    private final String[] terms;

    public BodyTerms(@NotNull String[] terms) {
        Intrinsics.checkParameterIsNotNull(terms, "terms");
        this.terms = terms;
    }

    @NotNull
    public final String[] getTerms() {
        return this.terms;
    }
}
