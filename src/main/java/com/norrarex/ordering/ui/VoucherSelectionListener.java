/*
 * Callback for a voucher selection or a chosen ordering id; ApplyVouchersFragment implements it.
 */
package com.norrarex.ordering.ui;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.ArrayList;

public interface VoucherSelectionListener {
    void onVouchersSelected(ArrayList<Voucher> limitedSelectionVouchers);
    void onOrderingIdSelected(long orderingId);
}
