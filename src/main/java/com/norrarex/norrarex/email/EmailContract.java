/*
 * Contract for the email screen: the presenter reacts to edits and to saving, and the view shows
 * the current email, a saved confirmation, errors and loading.
 */
package com.norrarex.norrarex.email;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

public interface EmailContract {

    interface EmailView extends Lifecycle, ErrorView, LoadingView {
        void showEmailSaved();

        void showEmail(final String email);

        final class EmailViewDefaults {
            /**
             * Null-checks the error, then delegates to the shared ErrorView default handling with
             * the email view.
             */
            public static void handleError(
                EmailView view,
                Throwable error
            ) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                EmailView emailView = view;
                ErrorView.ErrorDefaults.handleError(emailView, error);
            }

        }
    }

    interface EmailPresenter extends MvpPresenter<EmailView> {
        void onEmailChanged(String newEmailAddress);

        void saveEmail();
    }
}
