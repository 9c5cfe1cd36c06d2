/*
 * Provides the banner fragment's feedback presenter: a UserFeedbackPresenterImpl built from the
 * fragment's event stream, the fragment as its view, and analytics, API, location-status and
 * preference services taken from the graph.
 */
package com.norrarex.norrarex.feedback.di;

import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.norrarex.feedback2.UserFeedbackContract;
import com.norrarex.norrarex.feedback2.UserFeedbackPresenterImpl;
import com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class FeedbackChoiceModule {

    /**
     * Each call builds a new presenter. Unlike the dialog and additional-fragment modules, the
     * preference service here comes from the graph rather than from the fragment's context.
     */
    @Provides
    public final UserFeedbackContract.UserFeedbackPresenter providePresenter(UserFeedbackBannerFragment fragment, UserFeedbackApi feedbackRequester, AnalyticsTracker analyticsService, LocationStatus connectivityService, SharedPreferenceService prefrenceService) {
        // The null checks run first, so a missing dependency fails before observeEvents is called
        // on the fragment.
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(feedbackRequester, "feedbackRequester");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(connectivityService, "connectivityService");
        Intrinsics.checkParameterIsNotNull(prefrenceService, "prefrenceService");

        // UserFeedbackBannerFragment must implement UserFeedbackView, or this cast throws
        // ClassCastException.
        return (UserFeedbackContract.UserFeedbackPresenter) (new UserFeedbackPresenterImpl(fragment.observeEvents(), (UserFeedbackContract.UserFeedbackView) fragment, analyticsService, feedbackRequester, connectivityService, (KeyValueStore) prefrenceService));
    }
}
