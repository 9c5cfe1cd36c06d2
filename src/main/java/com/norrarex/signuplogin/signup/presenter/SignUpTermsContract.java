/*
 * Declares the sign-up terms contract, where the presenter handles continue, retry, consent and
 * terms-state updates. The view combines terms fields with lifecycle, error, connectivity and
 * loading capabilities.
 */
package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.Pair;

public interface SignUpTermsContract {

    interface SignUpTermsPresenter extends MvpPresenter<SignUpTermsView> {
        void onContinue();

        void updateTermsStates(List<Pair<Integer, Boolean>> termsNewStates);

        void onConsentChanged(boolean accepted);

        void onRetry();
    }

    interface SignUpTermsView extends TermsView, Lifecycle, ErrorView, ConnectivityView, LoadingView {
        void showVerificationRequired();

        final class ErrorHandler {
            /**
             * The cast to ErrorView cannot fail because SignUpTermsView extends ErrorView; the
             * default error handling is reused unchanged.
             */
            public static void handleError(SignUpTermsView signUpTermsView, Throwable error) {
                ErrorView.ErrorDefaults.handleError((ErrorView) signUpTermsView, error);
            }
        }
    }
}
