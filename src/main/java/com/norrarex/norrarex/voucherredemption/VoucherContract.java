/*
 * Pairs the voucher screen's view, which shows one voucher plus loading and error states and has a
 * lifecycle, with a presenter that loads a voucher by its id.
 */
package com.norrarex.norrarex.voucherredemption;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface VoucherContract {

    public interface View extends Lifecycle, ErrorView, LoadingView {

        void showVoucher(Voucher voucher);
    }

    public interface Presenter extends MvpPresenter<View> {

        public void loadVoucher(long voucherId);
    }
}
