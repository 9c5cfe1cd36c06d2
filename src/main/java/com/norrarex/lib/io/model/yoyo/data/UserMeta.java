package com.norrarex.lib.io.model.yoyo.data;


import com.norrarex.lib.io.model.yoyo.meta.MetaSocial;
import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Bundles a User with its MetaSocial in one Data payload, unlike DataUser, which carries the user
 * alone.
 */
public final class UserMeta implements Data {

    @Expose
    private final User user;

    @Expose
    private final MetaSocial meta;

    public UserMeta(@NotNull User user, @NotNull MetaSocial meta) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(meta, "meta");
        this.user = user;
        this.meta = meta;
    }

    @NotNull
    public final User getUser() {
        return user;
    }

    @NotNull
    public final MetaSocial getMeta() {
        return meta;
    }
}
