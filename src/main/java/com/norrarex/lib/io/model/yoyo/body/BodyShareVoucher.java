/*
 * Request body for sharing a voucher: a recipient string and the kind of recipient it is, both
 * required and exposed to Gson.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyShareVoucher {
    @Expose
    @NotNull
    private final String recipient;

    @Expose
    @NotNull
    private final String type;

    @NotNull
    public final String getRecipient() {
        return this.recipient;
    }

    public BodyShareVoucher(@NotNull String recipient, @NotNull String type) {
        Intrinsics.checkParameterIsNotNull(recipient, "recipient");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.recipient = recipient;
        this.type = type;
    }

    public BodyShareVoucher(String recipient, String type, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask sets type to "phone", so a caller who supplies only a recipient sends type
        // phone. recipient has no default and is still checked for null.
        this(recipient, (mask & 2) != 0 ? "phone" : type);
    }

    @NotNull
    public final String getType() {
        return this.type;
    }
}
