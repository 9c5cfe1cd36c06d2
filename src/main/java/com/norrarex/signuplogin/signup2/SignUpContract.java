/*
 * Defines the sign-up screen contract. Presenter holds the form actions, and View lists the screen
 * updates while inheriting lifecycle, error, connectivity and loading roles.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignUpContract {
  interface Presenter extends MvpPresenter<SignUpContract.View> {
    /**
     * Takes the same fields as registerUser. In SignUpPresenter it checks the e-mail domain first
     * and calls registerUser only when that check passes. The promo code, loyalty details and
     * token may be null.
     */
    void signUp(@NotNull String firstName, @NotNull String lastName, @NotNull Date dateOfBirth, @NotNull String email, @Nullable String promoCode, @Nullable String loyaltyCard, @Nullable String loyaltyPin, @Nullable String facebookToken);

    void loadSignUpForm();

    void registerUser(@NotNull String firstName, @NotNull String lastName, @NotNull Date dateOfBirth, @NotNull String email, @Nullable String promoCode, @Nullable String loyaltyCard, @Nullable String loyaltyPin, @Nullable String facebookToken);
  }

  interface View extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
    void showSupportUrl(@NotNull String supportEmail);

    void showVerification();

    void showPhoneVerification();

    void showEmailError(@NotNull String email);

    public static final class ViewDefaults {
      /**
       * Routes a sign-up error to the shared ErrorView handling. Only the error is checked for
       * null here, not the view.
       */
      public static void showError(@NotNull SignUpContract.View view, @NotNull Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        ErrorView.ErrorDefaults.handleError((ErrorView) view, error);
      }
    }
  }
}
