/*
 * Declares the passcode setup screen. The presenter is told the current step and step count,
 * receives submitted passcodes, and handles start and cancel; the view confirms a result, shows
 * messages, locked, reset or error states, starts entry, asks about removal, opens a modal and
 * closes.
 */
package com.norrarex.norrarex.presenter.passcode;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import org.jetbrains.annotations.NotNull;

public interface PasscodeSetupContracts {

    interface PasscodeSetupView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void setResultOk();

        void showMessage(@NotNull String mode);

        void showLockedMessage();

        void startPasscodeEntry();

        void showRemovePasscodeDialog();

        void openModalScreen();

        void showReset();

        void showPasscodeError();

        void closeScreen();

        /**
         * Static helper that forwards an error for this view to
         * ErrorView.ErrorDefaults.handleError.
         */
        final class ErrorHandler {
            public static void handleError(@NotNull PasscodeSetupView view, @NotNull Throwable error) {
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }
    }

    interface PasscodeSetupPresenter extends MvpPresenter<PasscodeSetupView> {

        void onStepChanged(int step, int stepCount);

        void onPasscodeSubmitted(@NotNull String passcode);

        void onStart();

        void onCancel();
    }
}
