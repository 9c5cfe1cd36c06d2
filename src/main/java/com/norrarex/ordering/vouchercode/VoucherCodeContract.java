/*
 * Contract for entering a voucher code: the presenter takes each edit and a submit action, and the
 * view shows an empty error, clears it, or shows the submitted code.
 */
package com.norrarex.ordering.vouchercode;

public interface VoucherCodeContract {

    public interface Presenter extends com.norrarex.norrarex.mvp.MvpPresenter<View2> {

        void onVoucherCodeChanged(String code);

        void onSubmit();
    }

    public interface View2 extends com.norrarex.norrarex.mvp.Lifecycle {

        void showEmptyError();

        void clearError();

        void showVoucherCode(String code);

        void showSubmitted();
    }
}
