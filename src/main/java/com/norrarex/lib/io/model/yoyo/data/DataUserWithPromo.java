/*
 * Extends DataUser with an optional promo code type string and two checks that test it for the
 * values voucher and credit.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataUserWithPromo extends DataUser {

    @Nullable
    @Expose
    private final String promoCodeType;

    public DataUserWithPromo(@NotNull User user, @Nullable String promoCodeType) {
        super(user);
        Intrinsics.checkParameterIsNotNull(user, "user");
        // promoCodeType may be null, and in that case both checks below return false.
        this.promoCodeType = promoCodeType;
    }

    @Nullable
    public final String getPromoCodeType() {
        return promoCodeType;
    }

    public final boolean getHasVoucherPromoCode() {
        // areEqual compares with equals and handles null, so this is true only for exactly
        // "voucher"; "Voucher" or null gives false.
        return Intrinsics.areEqual("voucher", promoCodeType);
    }

    public final boolean getHasCreditPromoCode() {
        return Intrinsics.areEqual("credit", promoCodeType);
    }
}
