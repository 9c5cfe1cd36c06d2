/*
 * Carries a list of Voucher objects as a Data payload, unlike ResponseVoucher, which holds a
 * single Voucher directly.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataVouchers implements Data {

    @Expose
    private final List<Voucher> vouchers;

    public DataVouchers(@NotNull List<Voucher> vouchers) {
        // A null list throws; an empty one is accepted.
        Intrinsics.checkParameterIsNotNull(vouchers, "vouchers");
        this.vouchers = vouchers;
    }

    @NotNull
    public final List<Voucher> getVouchers() {
        return vouchers;
    }
}
