/*
 * Request body pairing a loyalty card barcode with its verification code. Both are required: the
 * constructor checks cardBarcode first and throws on either null, so neither getter returns null.
 * Neither string is checked for length or format.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyLoyaltyCard {
    @Expose
    @NotNull
    private final String cardBarcode;

    @Expose
    @NotNull
    private final String cardVerificationCode;

    public BodyLoyaltyCard(@NotNull String cardBarcode, @NotNull String cardVerificationCode) {
        Intrinsics.checkParameterIsNotNull(cardBarcode, "cardBarcode");
        Intrinsics.checkParameterIsNotNull(cardVerificationCode, "cardVerificationCode");
        this.cardBarcode = cardBarcode;
        this.cardVerificationCode = cardVerificationCode;
    }

    @NotNull
    public final String getCardBarcode() {
        return this.cardBarcode;
    }

    @NotNull
    public final String getCardVerificationCode() {
        return this.cardVerificationCode;
    }
}
