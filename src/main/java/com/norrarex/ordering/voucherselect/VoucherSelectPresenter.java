/*
 * Bindable presenter for choosing a voucher. onVoucherSelected takes the voucher together with its
 * listener, radio buttons and limited selection vouchers.
 */
package com.norrarex.ordering.voucherselect;

import android.widget.RadioButton;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.ordering.ui.VoucherSelectionListener;
import com.norrarex.norrarex.viewholder.Bindable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface VoucherSelectPresenter extends Bindable {
    void onVoucherSelected(@NotNull Voucher voucherToApply, @NotNull VoucherSelectionListener applyVoucherInterface, @NotNull ArrayList<RadioButton> limitedButtonSelection, @NotNull ArrayList<Voucher> limitedSelectionVouchers);

    public final class DefaultImpls {
        /**
         * Default reset body that does nothing, for implementations to delegate to.
         */
        public static void reset(VoucherSelectPresenter $this) {
        }
    }
}
