/*
 * Declares the welcome screen contract. The presenter has a start call, and the view can show an
 * intro and a sign-up option.
 */
package com.norrarex.norrarex.welcome;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface WelcomeContract {

    interface WelcomePresenter extends MvpPresenter<WelcomeView> {
        void start();
    }

    interface WelcomeView extends Lifecycle {
        void showIntro();

        void showSignUp();
    }
}
