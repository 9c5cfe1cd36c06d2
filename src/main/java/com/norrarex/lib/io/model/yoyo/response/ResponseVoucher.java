/*
 * Envelope holding a status string and one Voucher object, for responses whose data is a voucher
 * rather than a Data payload.
 */
package com.norrarex.lib.io.model.yoyo.response;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Voucher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class ResponseVoucher<D extends Voucher> {

    @Expose
    private final String status;

    @Expose
    private final Voucher data;

    /**
     * Both arguments are null-checked in order, status first; the Voucher is stored as given.
     */
    public ResponseVoucher(@NotNull String status, @NotNull Voucher data) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.status = status;
        this.data = data;
    }

    @NotNull
    public final Voucher getData() {
        return data;
    }

    @NotNull
    public final String getStatus() {
        return status;
    }
}
