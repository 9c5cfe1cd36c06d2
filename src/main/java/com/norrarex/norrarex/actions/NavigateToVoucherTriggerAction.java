/*
 * An immutable RewardsActionBase value wrapping one Voucher, with equality, hash and text
 * delegated to it.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.Voucher;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToVoucherTriggerAction extends RewardsActionBase {
    private final Voucher voucher;

    public NavigateToVoucherTriggerAction(Voucher voucher) {
        super(null);
        // Throws at once, naming the parameter, if the voucher is null.
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        this.voucher = voucher;
    }

    public final Voucher getVoucher() {
        return this.voucher;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof NavigateToVoucherTriggerAction && Intrinsics.areEqual(this.voucher, ((NavigateToVoucherTriggerAction) other).voucher);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Voucher voucher = this.voucher;
        return voucher != null ? voucher.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NavigateToVoucherTriggerAction(voucher=" + this.voucher + ")";
    }
}
