/*
 * Defines the two sides of the login screen. View lists the screen updates a presenter may
 * request, and Presenter lists the actions the screen triggers, from credential and token login to
 * field checks and choosing the form variant. View also inherits lifecycle, connectivity and
 * loading roles, so a presenter can report offline state and show progress through the same
 * reference.
 */
package com.norrarex.signuplogin.login2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import org.jetbrains.annotations.NotNull;

public interface LoginContract {
    interface View extends Lifecycle, ConnectivityView, LoadingView {
        void showEmailInvalid();

        void showLoggedIn();

        void showPasswordEmpty();

        void showEmailValid();

        void showSignUp();

        void showLoginError();

        void showPasswordInvalid();

        /**
         * Receives the checked token unchanged when the token check returns false.
         */
        void navigateToConfirmDetails(String token);

        void showForgotPassword();

        void showFormValid();

        void showEmailEmpty();

        void showPasswordError(String message);

        void showProgress();
    }

    public interface Presenter extends MvpPresenter<View> {
        void login(YoyoEmail emailAddress, YoyoPassword norrarexPassword);

        void reportException(Exception e);

        void loginWithToken(@NotNull String facebookToken);

        void loginWithYoyo();

        void validateFields(@NotNull String emailText, @NotNull String passwordText);

        void loadLoginForm();
    }

}
