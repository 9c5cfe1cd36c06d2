/*
 * Voucher detail presenter contract. In VoucherDetailPresenterImpl, openVoucher and shareVoucher
 * need bindVoucher first.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface VoucherDetailPresenter extends MvpPresenter<VoucherDetailView> {
    void bindVoucher(Voucher voucher);

    void openVoucher();

    void shareVoucher();
}
