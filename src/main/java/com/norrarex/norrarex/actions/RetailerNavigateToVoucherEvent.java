package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Voucher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event carrying the voucher to navigate to; equality and hash follow the voucher alone.
 */
public final class RetailerNavigateToVoucherEvent extends RetailerEventBase {
    private final Voucher voucher;

    public RetailerNavigateToVoucherEvent(Voucher voucher) {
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
     * Compares two RetailerNavigateToVoucherEvent objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RetailerNavigateToVoucherEvent) {
                RetailerNavigateToVoucherEvent retailerNavigateToVoucherEvent = (RetailerNavigateToVoucherEvent) o;
                // Intrinsics.areEqual delegates to Voucher.equals, so equality is only as strict
                // as that method.
                if (Intrinsics.areEqual(this.voucher, retailerNavigateToVoucherEvent.voucher)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerNavigateToVoucherEvent object.
     */
    @Override
    public int hashCode() {
        Voucher voucher = this.voucher;
        // Keeps hashCode consistent with equals: equal vouchers give equal hashes.
        if (voucher != null) {
            return voucher.hashCode();
        }
        return 0;
    }

    /**
     * Generates a String representation of the contents of this RetailerNavigateToVoucherEvent
     * object.
     */
    @Override
    public String toString() {
        return "RetailerNavigateToVoucherEvent(voucher=" + this.voucher + ")";
    }
}
