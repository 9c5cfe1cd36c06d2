package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Voucher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request to share a voucher; equality and hash follow the voucher alone.
 */
public final class ShareVoucherIntent extends RetailerStateBase {
    private final Voucher voucher;

    public ShareVoucherIntent(Voucher voucher) {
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
     * Compares two ShareVoucherIntent objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShareVoucherIntent) {
                ShareVoucherIntent shareVoucherIntent = (ShareVoucherIntent) obj;
                // Equality delegates to Voucher.equals.
                if (Intrinsics.areEqual(this.voucher, shareVoucherIntent.voucher)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the ShareVoucherIntent object.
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
     * Generates a String representation of the contents of this ShareVoucherIntent object.
     */
    @Override
    public String toString() {
        return "ShareVoucherIntent(voucher=" + this.voucher + ")";
    }
}
