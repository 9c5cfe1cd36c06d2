/*
 * Declares a voucher detail presenter with a single loadDetail request, bound to a view type that
 * only adds Lifecycle.
 */
package com.norrarex.norrarex.presenter.voucherdetail;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface DetailContracts {

    interface DetailPresenter extends MvpPresenter<DetailLifecycle> {

        void loadDetail();

    }

    interface DetailLifecycle extends Lifecycle {

    }

}
