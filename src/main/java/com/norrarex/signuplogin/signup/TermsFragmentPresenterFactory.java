/*
 * Forwards its ten dependencies to TermsFragmentModule.provideTermsPresenter and returns the
 * result after a null check, so TermsFragment2 is never given a null SignUpViewPresenter.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.signuplogin.signup.presenter.SignUpContract2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.internal.Preconditions;

/**
 * Dagger factory method for TermsFragmentModule.provideTermsPresenter.
 */
public final class TermsFragmentPresenterFactory {
    /**
     * Private, so the class only holds the static factory method.
     */
    private TermsFragmentPresenterFactory() {
    }

    public static SignUpContract2.SignUpViewPresenter provideTermsPresenter(TermsFragmentModule module, TermsFragment2 fragment, ExperimentService experimentService, ScreenAwareTracker mixPanelService, TermsApi termsRequester, UserProfileRepository userInteractor, AppConfigService2 appConfig, KeyValueStore preferencesService, AnalyticsTracker analytics, AnalyticsStrings2 analyticsValues, ContentFlagApi contentFlagRequester) {
        // A null result makes checkNotNull throw a NullPointerException with this message. Any
        // exception raised while building the presenter, such as from requireContext, passes
        // straight through.
        return Preconditions.checkNotNull(module.provideTermsPresenter(fragment, experimentService, mixPanelService, termsRequester, userInteractor, appConfig, preferencesService, analytics, analyticsValues, contentFlagRequester), "Cannot return null from a non-@Nullable @Provides method");
    }
}
