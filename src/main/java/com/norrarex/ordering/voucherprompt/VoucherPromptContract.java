/*
 * Contract for a voucher prompt: the presenter receives code edits, and the view only turns its
 * submit action on or off.
 */
package com.norrarex.ordering.voucherprompt;

public interface VoucherPromptContract {

    public interface Presenter
            extends com.norrarex.norrarex.mvp.MvpPresenter<VoucherPromptContract.View2> {

        void onVoucherCodeChanged(String code);

    }

    public interface View2 extends com.norrarex.norrarex.mvp.Lifecycle {

        void enableSubmit();

        void disableSubmit();

    }

}
