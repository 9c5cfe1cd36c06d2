/*
 * Request body carrying one email address, exposed to Gson as email; a null argument makes the
 * constructor throw instead of building an empty body.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyEmail {
    @Expose
    @NotNull
    private final String email;

    public BodyEmail(@NotNull String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.email = email;
    }

    @NotNull
    public final String getEmail() {
        return this.email;
    }
}
