/*
 * Declares the screen contract for basket order errors: the presenter takes a single Throwable in
 * onError, and the view has one method per error kind it can display.
 */
package com.norrarex.ordering.basketerror;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface BasketErrorContract {

    interface View extends Lifecycle {
        void showInvalidItems(String items);

        void showOutOfStock();

        void showClosed();

        void showError(String message);

        void showNoConnection();

        void showTimeout();
    }
    interface Presenter extends MvpPresenter<View> {
        void onError(Throwable error);
    }
}
