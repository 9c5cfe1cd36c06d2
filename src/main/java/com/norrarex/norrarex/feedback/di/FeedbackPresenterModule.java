package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.norrarex.feedback2.FeedbackDetailContract;
import com.norrarex.norrarex.feedback.presenter.FeedbackDetailPresenterImpl;
import com.norrarex.norrarex.feedback.ui.FeedbackDetailFragment;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class FeedbackPresenterModule {

    /**
     * A fresh ConnectivityMonitor and SharedPreferenceService are built on every call, both from
     * fragment.l(). They are not taken from the graph.
     */
    @Provides
    public final FeedbackDetailContract.FeedbackDetailPresenter providePresenter(
            FeedbackDetailFragment fragment,
            UserFeedbackApi feedbackRequester,
            AnalyticsTracker analyticsServiceInterface) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(feedbackRequester, "feedbackRequester");
        Intrinsics.checkParameterIsNotNull(analyticsServiceInterface, "analyticsServiceInterface");

        // FeedbackDetailFragment must implement FeedbackDetailView, or this cast throws
        // ClassCastException.
        return (FeedbackDetailContract.FeedbackDetailPresenter) new FeedbackDetailPresenterImpl(
                fragment.D(),
                (FeedbackDetailContract.FeedbackDetailView) fragment,
                analyticsServiceInterface,
                feedbackRequester,
                (LocationStatus) new ConnectivityMonitor(fragment.l()),
                (KeyValueStore) new SharedPreferenceService(fragment.l()));
    }
}
