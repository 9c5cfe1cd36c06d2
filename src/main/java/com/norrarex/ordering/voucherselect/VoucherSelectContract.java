/*
 * Display calls for one voucher's details: name, expiry, a footer, an apply action bound to the
 * voucher id, and the options for a limited selection. Unlike the other View2 interfaces here, it
 * does not extend Lifecycle.
 */
package com.norrarex.ordering.voucherselect;

import android.widget.RadioButton;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.ordering.ui.VoucherSelectionListener;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public interface VoucherSelectContract {
    interface View2 {
        void showName(@NotNull String name);

        void showExpiry(@NotNull Date expiresAt);

        void showVoucherOptions(@NotNull Voucher voucherToApply, @NotNull VoucherSelectionListener applyVoucherInterface, @NotNull ArrayList<RadioButton> limitedButtonSelection, @NotNull ArrayList<Voucher> limitedSelectionVouchers);

        void showApplyAction(@NotNull VoucherSelectionListener applyVoucherInterface, long voucherId);

        void showDetailsFooter();

        void clearDetails();
    }
}
