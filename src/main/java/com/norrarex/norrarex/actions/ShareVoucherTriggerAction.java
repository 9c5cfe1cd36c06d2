/*
 * Immutable action value wrapping one non-null Voucher. Equality, hashing and the text form
 * delegate to that voucher, so two actions built from equal vouchers are the same value.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Voucher;
import kotlin.jvm.internal.Intrinsics;

public final class ShareVoucherTriggerAction extends RewardsActionBase {
    private final Voucher voucher;

    public ShareVoucherTriggerAction(Voucher voucher) {
        super(null);
        // Throws when voucher is null, so getVoucher always returns a voucher for a constructed
        // action.
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        this.voucher = voucher;
    }

    public final Voucher getVoucher() {
        return this.voucher;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShareVoucherTriggerAction) {
                ShareVoucherTriggerAction shareVoucherTriggerAction = (ShareVoucherTriggerAction) obj;
                // Delegates to Voucher's own equals through the null-safe Intrinsics.areEqual, so
                // how Voucher defines equality decides whether two actions match.
                if (Intrinsics.areEqual(this.voucher, shareVoucherTriggerAction.voucher)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Voucher voucher = this.voucher;
        // Uses the voucher's hash directly, which stays consistent with the voucher-based equals.
        return voucher != null ? voucher.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ShareVoucherTriggerAction(voucher=" + this.voucher + ")";
    }
}
