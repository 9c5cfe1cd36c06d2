package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Voucher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event type carrying the voucher whose share activity is requested; equality follows the voucher.
 */
public final class RetailerVoucherShareActivityState extends RetailerEventBase {
    private final Voucher voucher;

    public RetailerVoucherShareActivityState(Voucher voucher) {
        super(null);
        // A null voucher throws here, so getVoucher never returns null.
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        this.voucher = voucher;
    }

    /**
     * Getter for property "voucher".
     */
    public final Voucher getVoucher() {
        return this.voucher;
    }

    /**
     * Compares two RetailerVoucherShareActivityState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerVoucherShareActivityState) {
                RetailerVoucherShareActivityState retailerVoucherShareActivityState = (RetailerVoucherShareActivityState) obj;
                // Equality delegates to Voucher.equals, so two events holding equal vouchers are
                // equal.
                if (Intrinsics.areEqual(this.voucher, retailerVoucherShareActivityState.voucher)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerVoucherShareActivityState object.
     */
    @Override
    public int hashCode() {
        Voucher voucher = this.voucher;
        if (voucher != null) {
            return voucher.hashCode();
        }
        return 0;
    }

    /**
     * Generates a String representation of the contents of this RetailerVoucherShareActivityState
     * object.
     */
    @Override
    public String toString() {
        return "RetailerVoucherShareActivityState(voucher=" + this.voucher + ")";
    }
}
