/*
 * Declares the phone-number entry screen contract. The presenter requests a verification code and
 * handles continue and readiness events. The view exposes the screens those outcomes lead to, and
 * inherits error, connectivity and loading behavior from the shared MVP interfaces.
 */
package com.norrarex.norrarex.phoneverification;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.utils.YoyoPhoneNumber;

import kotlin.jvm.internal.Intrinsics;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface PhoneNumberEntryContract {
    interface PhoneNumberEntryPresenter extends MvpPresenter<PhoneNumberEntryView> {
        /**
         * termsAccepted is passed unchanged into the verification request; the presenter
         * null-checks only phoneNumber.
         */
        void requestVerificationCode(YoyoPhoneNumber phoneNumber, String termsAccepted);

        void onContinue();

        void onReady();
    }

    interface PhoneNumberEntryView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {

        void showCountryNotice();

        void showSupport();

        void showRbaSupport();

        void showVerificationScreen();

        void showRegistrationScreen();

        void showInvalidPhoneNumber();

        void showPhoneAlreadyRegistered();

        void showCodeVerification(YoyoPhoneNumber phoneNumber);

        void showNetworkError();

        final class ErrorHandler {
            /**
             * Throws on a null error, then delegates to ErrorView.ErrorDefaults with the given
             * view, so views share the common handling.
             */
            public static void handleError(PhoneNumberEntryView view, Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                ErrorView.ErrorDefaults.handleError(view, error);
            }
        }
    }
}
