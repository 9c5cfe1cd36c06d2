/*
 * Request body carrying one referral code in the Gson-exposed field code; a null code makes the
 * constructor throw.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyUserAddReferral {
    @Expose
    @NotNull
    private final String code;

    public BodyUserAddReferral(@NotNull String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        this.code = code;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
