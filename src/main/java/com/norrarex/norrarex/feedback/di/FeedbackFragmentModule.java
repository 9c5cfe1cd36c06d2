package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.norrarex.feedback2.RetailerFeedbackContract;
import com.norrarex.norrarex.feedback2.TransactionFeedbackPresenter;
import com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class FeedbackFragmentModule {


    /**
     * A fresh ConnectivityMonitor and SharedPreferenceService are built on every call, both from
     * the same fragment.requireContext() value. They are not taken from the graph.
     */
    @Provides
    public final RetailerFeedbackContract.RetailerFeedbackPresenter providePresenter(UserFeedbackAdditionalFragment fragment, UserFeedbackApi feedbackRequester, AnalyticsTracker analyticsService) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(feedbackRequester, "feedbackRequester");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");

        // The fragment is passed as the view, so UserFeedbackAdditionalFragment must implement
        // RetailerFeedbackView or this cast throws.
        return (RetailerFeedbackContract.RetailerFeedbackPresenter) new TransactionFeedbackPresenter(
                fragment.observeEvents(),
                (RetailerFeedbackContract.RetailerFeedbackView) fragment,
                analyticsService,
                feedbackRequester,
                (LocationStatus) new ConnectivityMonitor(fragment.requireContext()),
                (KeyValueStore) new SharedPreferenceService(fragment.requireContext()));
    }
}
