/*
 * Supplies bindings for both terms fragments. The navigator is the host activity itself. Each
 * presenter is built anew on every call, together with a ConnectivityMonitor made from its
 * fragment's context. TermsPresenter serves TermsFragment2 and TermsPresenter2 serves
 * TermsFragment. Both presenters read the fragment's context during injection.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.signuplogin.signup.presenter.SignUpContract2;
import com.norrarex.signuplogin.signup.presenter.SignUpTermsContract;
import com.norrarex.signuplogin.signup.presenter.TermsPresenter;
import com.norrarex.signuplogin.signup.presenter.TermsPresenter2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings of the two terms fragments hosted by TermsActivityV2: the host as their navigator, and
 * a presenter for each, with the fragment as its view and event source.
 */
@Module
public final class TermsFragmentModule {
    @Provides
    public final SignUpNavigator provideNavigator(TermsActivityV2 activity) {
        // Returns the host activity unchanged, so every navigator call from the fragments lands on
        // TermsActivityV2.
        return activity;
    }

    @Provides
    public final SignUpContract2.SignUpViewPresenter provideTermsPresenter(TermsFragment2 fragment, ExperimentService experimentService, ScreenAwareTracker mixPanelService, TermsApi termsRequester, UserProfileRepository userInteractor, AppConfigService2 appConfig, KeyValueStore preferencesService, AnalyticsTracker analytics, AnalyticsStrings2 analyticsValues, ContentFlagApi contentFlagRequester) {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context, so this binding can only succeed once the fragment is attached.
        return new TermsPresenter(fragment, fragment.observeEvents(), new ConnectivityMonitor(fragment.requireContext()), experimentService, mixPanelService, termsRequester, userInteractor, appConfig, preferencesService, analytics, analyticsValues, contentFlagRequester);
    }

    @Provides
    public final SignUpTermsContract.SignUpTermsPresenter providePresenter(TermsFragment fragment, TermsApi termsRequester, AppConfigService2 appConfig, AnalyticsTracker analytics, AnalyticsStrings2 analyticsValues) {
        // Takes fewer dependencies than provideTermsPresenter: no experiment, screen tracking,
        // user profile, key-value store or content flag services.
        return new TermsPresenter2(fragment, fragment.observeEvents(), new ConnectivityMonitor(fragment.requireContext()), termsRequester, appConfig, analytics, analyticsValues);
    }
}
