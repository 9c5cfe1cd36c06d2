/*
 * Defines a password screen whose presenter checks a password and an optional second entry, and
 * whose view reports verification, success, missing, wrong or failed input.
 */
package com.norrarex.norrarex.password;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface PasswordContract {

    interface View2 extends Lifecycle, LoadingView {

        void onVerified();

        void showError(String errorMessage);

        void showPasswordRequired();

        void showWrongPassword();

        void showSuccess();
    }

    interface Presenter extends MvpPresenter<PasswordContract.View2> {

        void verifyPassword(String password, String password2);
    }

}
