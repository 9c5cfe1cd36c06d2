/*
 * Wraps an AutoTopup for a request that only turns automatic top-up on or off for one currency;
 * the two numeric AutoTopup arguments are always 0.0.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.AutoTopup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyAutoTopup {
    @Expose
    private final AutoTopup autoTopup;

    public BodyAutoTopup(@NotNull String currency, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        this.autoTopup = new AutoTopup(currency, enabled, 0.0d, 0.0d);
    }

    @NotNull
    public final AutoTopup getAutoTopup() {
        return this.autoTopup;
    }
}
