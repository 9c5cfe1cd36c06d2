/*
 * Wraps a single User as a Data payload; the class is not final, and DataUserWithPromo extends it
 * to add a promo code type.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class DataUser implements Data {

    @Expose
    private final User user;

    public DataUser(@NotNull User user) {
        // A null user throws.
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.user = user;
    }

    @NotNull
    public final User getUser() {
        return user;
    }
}
