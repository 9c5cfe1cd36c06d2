/*
 * Declares the student email screen. The presenter loads the user's student state, submits an
 * email for verification and forwards screen and button analytics. The view shows a verified
 * student with email and expiry, a candidate email, a sent confirmation, or a connection or
 * general error.
 */
package com.norrarex.norrarex.presentation.studentemail;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

/**
 * The student email contract
 */
public interface StudentEmailContract {

    public interface StudentEmailPresenter extends MvpPresenter<StudentEmailView> {

        void loadStudentState();

        void submitEmail(String email);

        void trackScreen(String screenName);

        void trackButtonClick(String buttonName);
    }


    public interface StudentEmailView extends Lifecycle, ErrorView, LoadingView {

        void showStudentVerifiedWithEmail(String email, Date expiresAt);

        /**
         * Receives null when the user has no known student email.
         */
        void showStudentEmail(String email);

        void showVerificationEmailSent(String sentToEmail);

        void showConnectionError();

        // Default error handling, delegating to ErrorView.
        public final class StudentEmailViewErrors {
            public static void handleError(
                    StudentEmailView receiver,
                    final Throwable error
            ) {
                ErrorView.ErrorDefaults.handleError(receiver, error);
            }
        }
    }
}
