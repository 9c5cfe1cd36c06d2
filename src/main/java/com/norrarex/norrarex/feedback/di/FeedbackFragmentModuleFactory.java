/*
 * Dagger-style factory for the additional fragment's retailer presenter. Each get resolves the
 * fragment, API and analytics providers, casts them, and forwards them to
 * FeedbackFragmentModule.providePresenter, which builds the connectivity and preference services
 * itself. The module and all three provider fields must be non-null before get runs.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.norrarex.feedback2.RetailerFeedbackContract;
import com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw types: a wrongly typed provider value surfaces as ClassCastException at the casts in the
 * provider overload.
 */
public final class FeedbackFragmentModuleFactory implements Factory {

    private FeedbackFragmentModule module;
    private Provider fragmentProvider;
    private Provider feedbackRequesterProvider;
    private Provider analyticsServiceProvider;

    public RetailerFeedbackContract.RetailerFeedbackPresenter createPresenter() {
        return proxyProvidePresenter(module, fragmentProvider, feedbackRequesterProvider, analyticsServiceProvider);
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }

    public static RetailerFeedbackContract.RetailerFeedbackPresenter proxyProvidePresenter(
            FeedbackFragmentModule module,
            Provider fragmentProvider,
            Provider feedbackRequesterProvider,
            Provider analyticsServiceProvider) {
        // Provider values are taken left to right: fragment, API, then analytics.
        return proxyProvidePresenter(module, (UserFeedbackAdditionalFragment) fragmentProvider.get(),
                                     (UserFeedbackApi) feedbackRequesterProvider.get(),
                                     (AnalyticsTracker) analyticsServiceProvider.get());
    }

    public static RetailerFeedbackContract.RetailerFeedbackPresenter proxyProvidePresenter(
            FeedbackFragmentModule module,
            UserFeedbackAdditionalFragment fragment,
            UserFeedbackApi feedbackRequester,
            AnalyticsTracker analyticsService) {
        // A null presenter from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePresenter(fragment, feedbackRequester, analyticsService),
                                                                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
