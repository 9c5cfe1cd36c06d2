/*
 * Calls TermsFragmentModule.providePresenter with the given dependencies and rejects a null
 * result, so a TermsFragment never receives a null SignUpTermsPresenter.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.signuplogin.signup.presenter.SignUpTermsContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.internal.Preconditions;

/**
 * Dagger factory method for TermsFragmentModule.providePresenter.
 */
public final class SignUpTermsPresenterFactory {
    private SignUpTermsPresenterFactory() {
    }

    public static SignUpTermsContract.SignUpTermsPresenter providePresenter(TermsFragmentModule module, TermsFragment fragment, TermsApi termsRequester, AppConfigService2 appConfig, AnalyticsTracker analytics, AnalyticsStrings2 analyticsValues) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null; otherwise it returns the presenter unchanged.
        return Preconditions.checkNotNull(module.providePresenter(fragment, termsRequester, appConfig, analytics, analyticsValues), "Cannot return null from a non-@Nullable @Provides method");
    }
}
