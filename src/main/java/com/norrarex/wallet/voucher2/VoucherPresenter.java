/*
 * Presenter contract for the voucher screen: starting, and opting in to marketing.
 */
package com.norrarex.wallet.voucher2;

import com.norrarex.norrarex.mvp.MvpPresenter;

public interface VoucherPresenter extends MvpPresenter<VoucherView> {
    void start();
    void optInMarketing();
}
