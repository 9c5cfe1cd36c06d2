/*
 * Request body for a card number with an optional password, both exposed to Gson; only the number
 * is checked for null.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyNusCard {
    @Expose
    @NotNull
    private final String nusCardNumber;
    @Expose
    @Nullable
    private final String nusPassword;

    public BodyNusCard(@NotNull String nusCardNumber, @Nullable String nusPassword) {
        Intrinsics.checkParameterIsNotNull(nusCardNumber, "nusCardNumber");
        this.nusCardNumber = nusCardNumber;
        this.nusPassword = nusPassword;
    }

    @NotNull
    public final String getNusCardNumber() {
        return this.nusCardNumber;
    }

    public BodyNusCard(String nusCardNumber, String nusPassword, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask sets nusPassword to null, leaving just the card number. Under Gson's
        // default settings, the null password is then left out of the JSON.
        this(nusCardNumber, (mask & 2) != 0 ? (String) null : nusPassword);
    }

    @Nullable
    public final String getNusPassword() {
        return this.nusPassword;
    }
}
