/*
 * Declares the order confirmation screen contract: start is the presenter's single entry point,
 * and the view exposes five show methods for the confirmation sections.
 */
package com.norrarex.ordering.confirm;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface ConfirmContract {

    interface View extends Lifecycle {
        void showCollectionDetails();

        void showError();

        void showNotes();

        void showOrderConfirmed();

        void showOrderReady();
    }
    interface Presenter extends MvpPresenter<View> {
        void start();
    }
}
