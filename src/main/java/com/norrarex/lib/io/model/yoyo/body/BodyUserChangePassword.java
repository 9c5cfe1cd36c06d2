/*
 * Request body for a password change, holding the current password as oldPassword and the new one
 * as password. Both are required: the constructor checks oldPassword first and throws on the first
 * null. Nothing compares the two values.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyUserChangePassword {
    @Expose
    @NotNull
    private final String oldPassword;
    @Expose
    @NotNull
    private final String password;

    @NotNull
    public final String getOldPassword() {
        return this.oldPassword;
    }

    @NotNull
    public final String getPassword() {
        return this.password;
    }

    public BodyUserChangePassword(@NotNull String oldPassword, @NotNull String password) {
        Intrinsics.checkParameterIsNotNull(oldPassword, "oldPassword");
        Intrinsics.checkParameterIsNotNull(password, "password");
        this.oldPassword = oldPassword;
        this.password = password;
    }
}
