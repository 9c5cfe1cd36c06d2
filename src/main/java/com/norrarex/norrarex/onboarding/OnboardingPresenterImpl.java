/*
 * Drives the onboarding view. Starting shows the welcome screen, and continuing routes to login or
 * sign-up based on the global AppConfig instance. There is no asynchronous work and no state
 * beyond the injected view.
 */
package com.norrarex.norrarex.onboarding;

import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class OnboardingPresenterImpl extends BasePresenter implements OnboardingContract.OnboardingPresenter {
    private final OnboardingContract.OnboardingView view;
    private final Observable<Lifecycle.Event> lifecycle;

    public OnboardingContract.OnboardingView getView() {
        return view;
    }

    @Inject
    public OnboardingPresenterImpl(OnboardingContract.OnboardingView view, Observable<Lifecycle.Event> lifecycle) {
        super();
        this.view = view;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
        getView().showWelcome();
    }

    @Override
    public void onContinue() {
        // Login is chosen only when the shared config is enabled and the retailer name is not
        // overridden. If either check fails, for example an enabled config with an overridden
        // name, sign-up is shown.
        if (AppConfig.Companion.getInstance().isEnabled() && !AppConfig.Companion.isRetailerNameOverridden()) {
            getView().showLogin();
        } else {
            getView().showSignUp();
        }
    }
}
