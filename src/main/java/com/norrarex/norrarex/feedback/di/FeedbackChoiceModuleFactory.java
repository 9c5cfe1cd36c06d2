/*
 * Dagger-style factory for the banner presenter. Each get pulls one value from each of five
 * providers, casts each to its expected type, and passes them with the module to
 * FeedbackChoiceModule.providePresenter, so every call yields a new presenter. It relies on the
 * module and all five provider fields being non-null when get runs.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.norrarex.feedback2.UserFeedbackContract;
import com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory and Provider types: a provider returning the wrong type fails with
 * ClassCastException in proxyProvidePresenter, not at compile time.
 */
public final class FeedbackChoiceModuleFactory implements Factory {
    private FeedbackChoiceModule module;
    private Provider fragmentProvider;
    private Provider feedbackRequesterProvider;
    private Provider analyticsServiceProvider;
    private Provider connectivityServiceProvider;
    private Provider preferenceServiceProvider;

    public UserFeedbackContract.UserFeedbackPresenter createPresenter() {
        return proxyProvidePresenter(module,
                                     fragmentProvider,
                                     feedbackRequesterProvider,
                                     analyticsServiceProvider,
                                     connectivityServiceProvider,
                                     preferenceServiceProvider);
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }

    /**
     * Calls each provider's get in argument order, fragment first, then forwards to the typed
     * overload.
     */
    public static UserFeedbackContract.UserFeedbackPresenter proxyProvidePresenter(
            FeedbackChoiceModule module,
            Provider fragmentProvider,
            Provider feedbackRequesterProvider,
            Provider analyticsServiceProvider,
            Provider connectivityServiceProvider,
            Provider preferenceServiceProvider) {
        return proxyProvidePresenter(module,
                                     (UserFeedbackBannerFragment) fragmentProvider.get(),
                                     (UserFeedbackApi) feedbackRequesterProvider.get(),
                                     (AnalyticsTracker) analyticsServiceProvider.get(),
                                     (LocationStatus) connectivityServiceProvider.get(),
                                     (SharedPreferenceService) preferenceServiceProvider.get());
    }

    /**
     * Typed overload for values already in hand; it skips the providers.
     */
    public static UserFeedbackContract.UserFeedbackPresenter proxyProvidePresenter(
            FeedbackChoiceModule module,
            UserFeedbackBannerFragment fragment,
            UserFeedbackApi feedbackRequester,
            AnalyticsTracker analyticsService,
            LocationStatus connectivityService,
            SharedPreferenceService prefrenceService) {
        // If the module returns null, checkNotNull throws NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.providePresenter(fragment,
                                                                                     feedbackRequester,
                                                                                     analyticsService,
                                                                                     connectivityService,
                                                                                     prefrenceService),
                                                                "Cannot return null from a non-@Nullable @Provides method");
    }
}
