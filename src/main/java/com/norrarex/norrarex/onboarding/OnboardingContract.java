/*
 * Declares the onboarding screen contract: the presenter reacts to start and continue, and the
 * view switches between welcome, login and sign-up screens.
 */
package com.norrarex.norrarex.onboarding;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface OnboardingContract {
    interface OnboardingPresenter extends MvpPresenter<OnboardingView> {

        void onStart();

        void onContinue();
    }

    interface OnboardingView extends Lifecycle {

        void showWelcome();

        void showLogin();

        void showSignUp();
    }
}
