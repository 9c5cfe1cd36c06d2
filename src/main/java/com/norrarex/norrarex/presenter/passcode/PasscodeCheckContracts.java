/*
 * Declares the passcode check screen: the presenter has one request, showPasscodeEntry, and the
 * view answers by showing either entry or setup, while also handling error, connectivity and
 * loading display.
 */
package com.norrarex.norrarex.presenter.passcode;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import org.jetbrains.annotations.NotNull;

public interface PasscodeCheckContracts {

    interface PasscodeCheckView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void showPasscodeEntry();

        void showPasscodeSetup();

        /**
         * Static helper that forwards an error for this view to
         * ErrorView.ErrorDefaults.handleError.
         */
        final class PasscodeCheckErrorHandler {
            public static void handleError(@NotNull PasscodeCheckView view, @NotNull Throwable error) {
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }
    }

    interface PasscodeCheckPresenter extends MvpPresenter<PasscodeCheckView> {

        void showPasscodeEntry();
    }
}
