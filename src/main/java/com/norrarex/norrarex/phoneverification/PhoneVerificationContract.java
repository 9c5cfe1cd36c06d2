/*
 * Declares the SMS code verification screen contract. The presenter verifies or resends codes,
 * handles continue and readiness events, and exposes its analytics tracker. The view offers the
 * result screens, progress hiding, and the shared error, connectivity and loading behavior.
 */
package com.norrarex.norrarex.phoneverification;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import kotlin.jvm.internal.Intrinsics;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface PhoneVerificationContract {
    interface PhoneVerificationPresenter extends MvpPresenter<PhoneVerificationView> {
        void verifyCode(String verificationCode);

        /**
         * Takes the number as a plain string, unlike the entry contract's YoyoPhoneNumber
         * parameter.
         */
        void resendCode(String phoneNumber);

        void onContinue();

        void onReady();

        /**
         * Gives a view the same tracker instance the presenter records its events with.
         */
        ScreenAwareTracker getMixPanelService();
    }

    interface PhoneVerificationView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void showVerificationSuccess();

        /**
         * Separate from the inherited showMessage: the presenter uses it for 403 resend errors and
         * may pass null.
         */
        void showErrorMessage(String message);

        void showNoConnectionMessage();

        void showPolandNotice();

        void showAccountScreen();

        void showCodeEntryScreen();

        void showTooManyAttempts();

        void showCodeSentScreen();

        void hideProgress();

        void showSuccessScreen();

        void showVerifiedScreen();

        void showUnverifiedScreen();

        final class ErrorHandler {
            /**
             * Throws on a null error, then delegates to ErrorView.ErrorDefaults, the same as the
             * entry contract's handler.
             */
            public static void handleError(PhoneVerificationView view, Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }
    }
}
