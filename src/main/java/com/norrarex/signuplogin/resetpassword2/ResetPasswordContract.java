/*
 * Declares the reset-password screen. Its view can also report connectivity and loading state, and
 * its presenter sends a reset for an email and records a screen view.
 */
package com.norrarex.signuplogin.resetpassword2;

import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface ResetPasswordContract {

    interface ResetPasswordView extends Lifecycle, ConnectivityView, LoadingView {
        void showResetSent();

        void showInvalidEmail();

        void showTimerContent();
    }

    interface ResetPasswordPresenter extends MvpPresenter<ResetPasswordView> {
        void resetPassword(YoyoEmail sign_up_email);

        void trackScreenView();
    }
}
