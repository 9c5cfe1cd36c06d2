/*
 * Declares the sign-up screen's view and presenter contract. The view combines the terms,
 * lifecycle, error, connectivity and loading view contracts and adds showing and hiding of
 * optional fields. The presenter is an MvpPresenter for that view and receives sign-up start
 * tracking, consent changes and a list of validation errors.
 */
package com.norrarex.signuplogin.signup.presenter;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface SignUpContract2 {
   public interface SignUpView extends TermsView, Lifecycle, ErrorView, ConnectivityView, LoadingView {
      void hideOptionalFields();

      void showOptionalFields();

      public static final class ViewErrorHandler {
         /**
          * Adds nothing of its own: it passes the view, cast to ErrorView, and the error to
          * ErrorView's default handling.
          */
         public static void handleError(@NotNull SignUpView $this, @NotNull Throwable error) {
            ErrorView.ErrorDefaults.handleError((ErrorView)$this, error);
         }
      }
   }

   public interface SignUpViewPresenter extends MvpPresenter<SignUpContract2.SignUpView> {
      void trackSignUpStarted();

      void onConsentChanged(boolean accepted);

      void onValidationErrors(@NotNull List<Pair<Integer, Boolean>> errors);
   }
}
