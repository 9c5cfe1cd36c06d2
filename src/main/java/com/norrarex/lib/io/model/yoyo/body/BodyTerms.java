package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.e.b.k;

import org.jetbrains.annotations.NotNull;

public final class BodyTerms {
    @NotNull
    @Expose
    private final String[] terms;

    /**
     * The terms array is stored by reference, not copied.
     */
    public BodyTerms(@NotNull String[] terms) {
        k.b(terms, "terms");
        this.terms = terms;
    }

    @NotNull
    public final String[] getTerms() {
        return this.terms;
    }
}
