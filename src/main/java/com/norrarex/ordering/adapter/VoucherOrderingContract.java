/*
 * Defines a row view with one operation: showing an applied voucher.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;

public interface VoucherOrderingContract {
    public interface VoucherOrderingView {
        void showVoucher(VoucherOrdering order);
    }
}
