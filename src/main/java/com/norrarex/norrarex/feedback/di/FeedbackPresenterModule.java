/*
 * Provides the feedback dialog's detail presenter: a FeedbackPresenter built from the dialog's
 * event stream, the dialog as its view, the graph's analytics and API services, and connectivity
 * and preference services built from the dialog's context.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.norrarex.feedback2.FeedbackDetailContract;
import com.norrarex.norrarex.feedback2.FeedbackPresenter;
import com.norrarex.norrarex.feedback3.UserFeedbackDialog;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

/**
 * Takes only three graph dependencies; the connectivity and preference services need no graph
 * binding because the provider builds them itself.
 */
@Module
public final class FeedbackPresenterModule {

    /**
     * A fresh ConnectivityMonitor and SharedPreferenceService are built on every call, both from
     * fragment.requireContext(). They are not taken from the graph.
     */
    @Provides
    public final FeedbackDetailContract.FeedbackDetailPresenter providePresenter(
            UserFeedbackDialog fragment,
            UserFeedbackApi feedbackRequester,
            AnalyticsTracker analyticsServiceInterface) {
        // These checks run before requireContext, so a null argument fails here; the dialog must
        // also have a context by the time this runs.
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(feedbackRequester, "feedbackRequester");
        Intrinsics.checkParameterIsNotNull(analyticsServiceInterface, "analyticsServiceInterface");

        // UserFeedbackDialog must implement FeedbackDetailView, or this cast throws
        // ClassCastException.
        return (FeedbackDetailContract.FeedbackDetailPresenter) new FeedbackPresenter(
                fragment.observeEvents(),
                (FeedbackDetailContract.FeedbackDetailView) fragment,
                analyticsServiceInterface,
                feedbackRequester,
                (LocationStatus) new ConnectivityMonitor(fragment.requireContext()),
                (KeyValueStore) new SharedPreferenceService(fragment.requireContext()));
    }
}
