/*
 * Declares the main sign-up screen's view and presenter. The presenter takes form input, Facebook
 * tokens, and changes to the terms and to field completion. The view answers with validation
 * errors, dialogs, Facebook and connect-button visibility, and navigation. Compared with
 * ProfileContract, the view adds showInvalidPasswordError, showing and hiding terms, the
 * agree-terms dialog, phone verification and sign-up completion, and the presenter adds
 * onAllFieldsFilledChanged.
 */
package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import java.util.Date;

public interface SignUpContract {

    interface SignUpView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        void showInvalidEmailError();

        void showInvalidPasswordError();

        void showEmptyFirstNameError();

        void showEmptySurnameError();

        /**
         * Takes the error text as an argument, unlike the parameterless showInvalidPasswordError,
         * so the caller supplies the wording.
         */
        void showPasswordError(String error);

        void showFacebookError(String error);

        void showTerms();

        void hideTerms();

        void showAgreeTermsDialog();

        void setupHelpMenu(String helpEmail);

        void showDobHintWithAge(int age);

        void showDobHint();

        void showEmailConfirmationDialog(String emailAddress);

        void showFacebookSignUp();

        void hideFacebookSignUp(boolean hideEmailLabel);

        void showFacebookConnectDialog();

        void showPoweredByYoyo();

        void hidePoweredByYoyo();

        void showConnectYoyoButton();

        void hideConnectYoyoButton();

        void setConnectYoyoButtonColour(int colourRes);

        void navigateToConfirmDetails(String token, String loyaltyCard, String loyaltyPin);

        void navigateToHome();

        void showPhoneVerification();

        void showSignUpComplete();

        void showSignedUpDialog(String emailAddress);

        // Default error handling, delegated to the one of ErrorView.
        final class SignUpViewDefaults {
            /**
             * Static helper that takes the view as $this; a SignUpView implementation forwards its
             * showError here to reuse ErrorView.ErrorDefaults.handleError.
             */
            public static void showError(SignUpView $this, Throwable error) {
                ErrorView.ErrorDefaults.handleError($this, error);
            }
        }
    }

    interface SignUpPresenter extends MvpPresenter<SignUpView> {
        ScreenAwareTracker getScreenTracker();

        void onViewCreated();

        void setupConnectButtonAndLogo();

        void loginWithFacebookToken(final String token, String loyaltyCard, String loyaltyPin);

        /**
         * submitSignUp and submitSignUpWithMarketing share the same eight parameters, so a caller
         * can switch between them without changing its arguments.
         */
        void submitSignUp(YoyoEmail email, String password, Date dateOfBirth, String promoCode, String phoneNumber, String loyaltyCard, String loyaltyPin, YoyoName name) ;

        void submitSignUpWithMarketing(YoyoEmail email, String password, Date dateOfBirth, String promoCode, String phoneNumber, String loyaltyCard, String loyaltyPin, YoyoName name);

        void onTermsChanged(final boolean accepted);

        /**
         * Receives true or false as the form's completeness changes, separately from
         * onTermsChanged.
         */
        void onAllFieldsFilledChanged(final boolean allFilled);

        void loadSupportEmail();

        void setupDobHint();
    }
}
