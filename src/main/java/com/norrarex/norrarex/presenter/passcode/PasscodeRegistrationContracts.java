/*
 * Declares the passcode registration screen. The presenter takes an action with a code, entered
 * passcodes and key presses; the view answers with prompts to set, re-enter or change a passcode,
 * or with a mismatch, retry, success or locked state, along with error and loading display.
 */
package com.norrarex.norrarex.presenter.passcode;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import org.jetbrains.annotations.NotNull;

public interface PasscodeRegistrationContracts {

    interface PasscodeRegistrationView extends Lifecycle, ErrorView, LoadingView {

        void showSetPasscode();

        void showPasscodeMessage(@NotNull String message);

        void showChangePasscode(@NotNull String message);

        void showReenterPasscode();

        void showMismatch();

        void showSuccess();

        void showRetry();

        void showLocked();

        /**
         * Static helper that forwards an error for this view to
         * ErrorView.ErrorDefaults.handleError.
         */
        final class PasscodeRegistrationErrorHandler {
            public static void handleError(@NotNull PasscodeRegistrationView view, @NotNull Throwable error) {
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }
    }

    interface PasscodeRegistrationPresenter extends MvpPresenter<PasscodeRegistrationView> {

        /**
         * The implementation reacts to "set" and "change", and keeps actionCode to replay through
         * onKeyPressed once a passcode is confirmed.
         */
        void onAction(@NotNull String action, int actionCode);

        void onKeyPressed(int keyCode);

        void onStart();

        void onPasscodeEntered(@NotNull String passcode);
    }
}
