/*
 * Callbacks a vouchers presenter uses: loading, empty, or the voucher list with its retailer id
 * and sharing flag.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.Voucher;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface VouchersContract {
    interface VouchersView {
        void showLoading();

        void showVouchers(@NotNull List<Voucher> vouchers, int retailerId, boolean blockSharing);

        void showEmpty();
    }
}
