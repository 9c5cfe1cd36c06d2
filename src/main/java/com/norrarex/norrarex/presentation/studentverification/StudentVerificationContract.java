/*
 * Declares the token verification screen. The presenter verifies a token, and the view shows one
 * of five outcomes: verified, not a student, invalid token, a server message or a generic error.
 */
package com.norrarex.norrarex.presentation.studentverification;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface StudentVerificationContract {


    public interface StudentVerificationPresenter extends MvpPresenter<StudentVerificationView> {

        void verifyToken(String token);
    }


    public interface StudentVerificationView extends Lifecycle, LoadingView {

        void showStudentVerified();

        void showNotStudent();

        void showInvalidToken();

        void showErrorMessage(String message);

        void showGenericError();
    }
}
