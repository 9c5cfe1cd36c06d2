/*
 * Pairs a Google Pay view, which only displays error text, with a presenter that tracks the screen
 * and handles pay taps.
 */
package com.norrarex.norrarex.googlepay;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface GooglePayContract {

    interface GooglePayView extends Lifecycle {

        void showError(String message);
    }

    interface GooglePayPresenter extends MvpPresenter<GooglePayView> {

        void trackScreen();

        void onPayClicked();
    }
}
