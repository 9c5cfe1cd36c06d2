/*
 * Decides whether remaining redemptions are displayed: the voucher needs a limit, more than one
 * left and a maximum above one.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;

public final class VoucherRulesKt {
    public static final boolean hasLimitedRedemptions(Voucher voucher) {
        return checkLimitedRedemptions(voucher);
    }

    private static final boolean checkLimitedRedemptions(Voucher voucher) {
        // A limit with 2 left of 10 gives true; with 1 left it gives false.
        return voucher.getHasRedemptionLimit() && voucher.getRedemptionsLeft() > 1
                && voucher.getMaxRedemptions() > 1;
    }
}
