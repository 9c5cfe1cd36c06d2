/*
 * Wraps one required branch URL string as a Data payload; the constructor throws on null and
 * stores the value unchanged.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataBranchUrl implements Data {
    public final String getBranchUrl() {
        return this.branchUrl;
    }

    public DataBranchUrl(@NotNull String branchUrl) {
        Intrinsics.checkParameterIsNotNull(branchUrl, "branchUrl");
        this.branchUrl = branchUrl;
    }

    @Expose
    private final String branchUrl;
}
