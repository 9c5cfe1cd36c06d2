/*
 * Declares the presenter that shows one applied voucher in a row. bindDefault has an empty body,
 * so a reset that delegates to it does nothing.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.viewholder.Bindable;

public interface VoucherOrderingPresenter extends Bindable {
    void showVoucher(VoucherOrdering voucherOrdering);

    final class VoucherOrderingPresenterDefaults {
        public static void bindDefault(VoucherOrderingPresenter voucherOrderingPresenter) {
        }
    }
}
