/*
 * Fills a VoucherSelectContract.View2 with the selected voucher's details in a fixed order: clear,
 * optional name and expiry, footer, apply action, then the option list.
 */
package com.norrarex.ordering.voucherselect;

import android.widget.RadioButton;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.ordering.ui.VoucherSelectionListener;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VoucherSelectPresenterImpl implements VoucherSelectPresenter {

    private final VoucherSelectContract.View2 view;

    public VoucherSelectPresenterImpl(@NotNull VoucherSelectContract.View2 view) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    /**
     * Delegates to the empty default, so a reset leaves the view unchanged.
     */
    @Override
    public void reset() {
        VoucherSelectPresenter.DefaultImpls.reset(this);
    }

    @Override
    public void onVoucherSelected(@NotNull Voucher voucherToApply, @NotNull VoucherSelectionListener applyVoucherInterface, @NotNull ArrayList<RadioButton> limitedButtonSelection, @NotNull ArrayList<Voucher> limitedSelectionVouchers) {
        Intrinsics.checkParameterIsNotNull(voucherToApply, "voucherToApply");
        Intrinsics.checkParameterIsNotNull(applyVoucherInterface, "applyVoucherInterface");
        Intrinsics.checkParameterIsNotNull(limitedButtonSelection, "limitedButtonSelection");
        Intrinsics.checkParameterIsNotNull(limitedSelectionVouchers, "limitedSelectionVouchers");

        // Clearing first stops a previous voucher's name or expiry from staying on screen when the
        // new voucher has none, because those two calls are skipped for null values.
        view.clearDetails();

        String name = voucherToApply.getName();

        if (name != null) {
            view.showName(name);
        }

        Date expiresAt = voucherToApply.getExpiresAt();
        if (expiresAt != null) {
            view.showExpiry(expiresAt);
        }

        view.showDetailsFooter();
        // The apply action is keyed by the voucher's id, while the full voucher and both limited
        // selection lists go on to showVoucherOptions.
        view.showApplyAction(applyVoucherInterface, voucherToApply.getId());
        view.showVoucherOptions(voucherToApply, applyVoucherInterface, limitedButtonSelection, limitedSelectionVouchers);
    }
}
