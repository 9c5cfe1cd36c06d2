/*
 * Declares the profile step of sign-up: a view with error, connectivity and loading capabilities,
 * and a presenter for email and Facebook sign-up. The view closely mirrors
 * SignUpContract.SignUpView, but it has showEmptyPasswordError and navigateToTerms and lacks that
 * view's terms-dialog, phone-verification and completion methods. ProfileViewDefaults lets an
 * implementing view send showError to the shared ErrorView handling.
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

public interface ProfileContract {

    interface ProfileView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        /**
         * Carries the Facebook token together with the loyalty card and PIN, the same three values
         * that loginWithFacebookToken receives.
         */
        void navigateToConfirmDetails(String token, String loyaltyCard, String loyaltyPin);

        void showDobHintWithAge(int age);

        void hideFacebookSignUp(boolean hideEmailLabel);

        void setConnectYoyoButtonColour(int colourRes);

        void showEmptySurnameError();

        void showEmptyFirstNameError();

        void showFacebookConnectDialog();

        void showFacebookSignUp();

        void showEmptyPasswordError();

        void showInvalidEmailError();

        void navigateToTerms();

        void showEmailConfirmationDialog(String emailAddress);

        void setupHelpMenu(String helpEmail);

        void showSignedUpDialog(String emailAddress);

        void showFacebookError(String error);

        void showConnectYoyoButton();

        void showPasswordError(final String error);

        void hideConnectYoyoButton();

        void showPoweredByYoyo();

        void hidePoweredByYoyo();

        void navigateToHome();

        void showDobHint();

        // Default error handling, delegated to the one of ErrorView.
        final class ProfileViewDefaults {
            /**
             * $this is the view instance, passed in explicitly because the helper is static; an
             * implementing view forwards its own showError here.
             */
            public static void showError(ProfileView $this, Throwable error) {
                ErrorView.ErrorDefaults.handleError($this, error);
            }
        }
    }

    /**
     * Unlike SignUpPresenter, this has no onAllFieldsFilledChanged, and submitProfile takes the place of
     * submitSignUpWithMarketing.
     */
    interface ProfilePresenter extends MvpPresenter<ProfileView> {
        ScreenAwareTracker getScreenTracker();

        void onViewCreated();

        void setupConnectButtonAndLogo();

        void loginWithFacebookToken(final String token, String loyaltyCard, String loyaltyPin);

        /**
         * submitSignUp and submitProfile take identical parameters, with the name as a YoyoName
         * and the loyalty card and PIN as plain strings.
         */
        void submitSignUp(YoyoEmail email, String password, Date dateOfBirth, String promoCode, String phoneNumber, String loyaltyCard, String loyaltyPin, YoyoName name) ;

        void submitProfile(YoyoEmail email, String password, Date dateOfBirth, String promoCode, String phoneNumber, String loyaltyCard, String loyaltyPin, YoyoName name);

        void onTermsChanged(final boolean accepted);

        void loadSupportEmail();

        void setupDobHint();
    }
}
