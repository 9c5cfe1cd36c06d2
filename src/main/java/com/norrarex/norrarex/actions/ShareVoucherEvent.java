package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Voucher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Voucher-share event holding the voucher; equality and hash follow the voucher alone.
 */
public final class ShareVoucherEvent extends ShareVoucherEventBase {
    private final Voucher voucher;

    public ShareVoucherEvent(Voucher voucher) {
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
     * Compares two ShareVoucherEvent objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShareVoucherEvent) {
                ShareVoucherEvent shareVoucherEvent = (ShareVoucherEvent) obj;
                // Equality delegates to Voucher.equals.
                if (Intrinsics.areEqual(this.voucher, shareVoucherEvent.voucher)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the ShareVoucherEvent object.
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
     * Generates a String representation of the contents of this ShareVoucherEvent object.
     */
    @Override
    public String toString() {
        return "ShareVoucherEvent(voucher=" + this.voucher + ")";
    }
}
