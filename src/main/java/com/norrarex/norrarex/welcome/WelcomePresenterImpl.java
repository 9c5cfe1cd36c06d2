/*
 * Drives the welcome screen. start() shows the intro and then the sign-up option on the injected
 * view, always in that order.
 */
package com.norrarex.norrarex.welcome;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class WelcomePresenterImpl extends BasePresenter implements WelcomeContract.WelcomePresenter {
    private final Observable<Lifecycle.Event> lifecycle;

    public WelcomeContract.WelcomeView getView() {
        return view;
    }

    private final WelcomeContract.WelcomeView view;

    @Inject
    public WelcomePresenterImpl(Observable<Lifecycle.Event> lifecycle,
            WelcomeContract.WelcomeView view) {
        this.lifecycle = lifecycle;
        this.view = view;
    }

    @Override
    public void start() {
        // Both calls run synchronously on every start(), and nothing guards against repeated
        // calls.
        getView().showIntro();
        getView().showSignUp();
    }
}
