/*
 * Dagger-style factory for the dialog's detail presenter. Each get resolves the dialog, API and
 * analytics providers, casts them, and passes them with the module to
 * FeedbackPresenterModule.providePresenter, so every call yields a new presenter. The module and
 * all three provider fields must be non-null before get runs.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.norrarex.feedback2.FeedbackDetailContract;
import com.norrarex.norrarex.feedback3.UserFeedbackDialog;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory and Provider types, so a wrong provider value fails only at the casts, with
 * ClassCastException.
 */
public final class FeedbackPresenterModuleFactory implements Factory {

    private FeedbackPresenterModule module;
    private Provider fragmentProvider;
    private Provider feedbackRequesterProvider;
    private Provider analyticsServiceProvider;

    public FeedbackDetailContract.FeedbackDetailPresenter createPresenter() {
        return proxyProvidePresenter(module,
                                     fragmentProvider,
                                     feedbackRequesterProvider,
                                     analyticsServiceProvider);
    }

    @Override
    public Object get() {
        // The Object return comes from the raw Factory; createPresenter gives the typed result.
        return this.createPresenter();
    }

    public static FeedbackDetailContract.FeedbackDetailPresenter proxyProvidePresenter(
            FeedbackPresenterModule module,
            Provider fragmentProvider,
            Provider feedbackRequesterProvider,
            Provider analyticsServiceProvider) {
        // Providers are resolved left to right, dialog first, and each call asks every provider
        // again.
        return proxyProvidePresenter(module,
                                     (UserFeedbackDialog) fragmentProvider.get(),
                                     (UserFeedbackApi) feedbackRequesterProvider.get(),
                                     (AnalyticsTracker) analyticsServiceProvider.get());
    }

    public static FeedbackDetailContract.FeedbackDetailPresenter proxyProvidePresenter(
            FeedbackPresenterModule module,
            UserFeedbackDialog fragment,
            UserFeedbackApi feedbackRequester,
            AnalyticsTracker analyticsService) {
        // checkNotNull throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(module.providePresenter(fragment,
                                                                                          feedbackRequester,
                                                                                          analyticsService),
                                                                     "Cannot return null from a non-@Nullable @Provides method");
    }
}
