package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Voucher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event type carrying a voucher and its link; both are required.
 */
public final class RetailerVoucherLinkSuccessState extends RetailerEventBase {
    private final Voucher voucher;
    private final String voucherLink;

    public RetailerVoucherLinkSuccessState(Voucher voucher, String voucherLink) {
        super(null);
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        // Both checks run before either field is set, and a null in either one throws.
        Intrinsics.checkParameterIsNotNull(voucherLink, "voucherLink");
        this.voucher = voucher;
        this.voucherLink = voucherLink;
    }

    /**
     * Getter for property "voucher".
     */
    public final Voucher getVoucher() {
        return this.voucher;
    }

    /**
     * Getter for property "voucherLink".
     */
    public final String getVoucherLink() {
        return this.voucherLink;
    }

    /**
     * Compares two RetailerVoucherLinkSuccessState objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetailerVoucherLinkSuccessState) {
                RetailerVoucherLinkSuccessState retailerVoucherLinkSuccessState = (RetailerVoucherLinkSuccessState) obj;
                // Equal only when both the voucher and the link string match.
                if (Intrinsics.areEqual(this.voucher, retailerVoucherLinkSuccessState.voucher) && Intrinsics.areEqual(this.voucherLink, retailerVoucherLinkSuccessState.voucherLink)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RetailerVoucherLinkSuccessState object.
     */
    @Override
    public int hashCode() {
        Voucher voucher = this.voucher;
        // For example, voucher hash 2 and link "a" (hash 97) give 2*31 + 97 = 159. The result is
        // returned as computed.
        int hashCode = ((voucher != null ? voucher.hashCode() : 0) * 31) + (this.voucherLink != null ? this.voucherLink.hashCode() : 0);
        if (hashCode != 0) {
            return hashCode;
        }
        return 0;
    }

    /**
     * Generates a String representation of the contents of this RetailerVoucherLinkSuccessState
     * object.
     */
    @Override
    public String toString() {
        return "RetailerVoucherLinkSuccessState(voucher=" + this.voucher + ", voucherLink=" + this.voucherLink + ")";
    }
}
