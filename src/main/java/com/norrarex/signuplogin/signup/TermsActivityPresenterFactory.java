/*
 * Wraps TermsActivityModule.providePresenter so that a null help presenter fails at once with a
 * NullPointerException instead of being injected.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup.presenter.HelpContract;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.services.ExperimentService;

import dagger.internal.Preconditions;

/**
 * Dagger factory method for TermsActivityModule.providePresenter.
 */
public final class TermsActivityPresenterFactory {
    private TermsActivityPresenterFactory() {
    }

    public static HelpContract.HelpPresenter providePresenter(TermsActivityModule module, TermsActivityV2 activity, ExperimentService experimentService, SupportService zendeskService) {
        // Arguments go to the module in the order it declares them.
        return Preconditions.checkNotNull(module.providePresenter(activity, experimentService, zendeskService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
