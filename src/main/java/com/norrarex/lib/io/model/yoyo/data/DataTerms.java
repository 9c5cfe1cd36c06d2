/*
 * Pairs an array of term strings with a state string in one Data payload; both fields are exposed
 * to Gson.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataTerms implements Data {

    @Expose
    private final String[] terms;

    @Expose
    private final String state;

    public DataTerms(@NotNull String[] terms, @NotNull String state) {
        Intrinsics.checkParameterIsNotNull(terms, "terms");
        Intrinsics.checkParameterIsNotNull(state, "state");

        this.terms = terms;
        this.state = state;
    }

    @NotNull
    public final String getState() {
        return state;
    }

    @NotNull
    public final String[] getTerms() {
        // Returns the stored array itself, so writing to one of its elements changes this object's
        // terms.
        return terms;
    }
}
