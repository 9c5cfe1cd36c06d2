/*
 * Dagger factory for RetailerScreenListener. get resolves the AnalyticsTracker and
 * RetailerAnalyticsValues providers, passes both to
 * HomeFeedProvidesModule.provideRetailerAnalytics, and rejects a null result. The static methods
 * run the same build for callers that hold providers or plain values.
 */
package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.retailer2.RetailerAnalyticsValues;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailerAnalyticsFactory implements Factory<RetailerScreenListener> {
    private HomeFeedProvidesModule module;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<RetailerAnalyticsValues> retailerAnalyticsValuesProvider;

    @Override
    public RetailerScreenListener get() {
        return createRetailerAnalytics();
    }

    public RetailerScreenListener createRetailerAnalytics() {
        return createRetailerAnalyticsFromProviders(module, analyticsProvider, retailerAnalyticsValuesProvider);
    }

    public static RetailerScreenListener createRetailerAnalyticsFromProviders(HomeFeedProvidesModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<RetailerAnalyticsValues> retailerAnalyticsValuesProvider) {
        // The tracker is resolved before the values. Each call yields a new ForwardingAnalytics
        // because the module constructs one per call.
        return createRetailerAnalyticsFromParts(module, analyticsProvider.get(), retailerAnalyticsValuesProvider.get());
    }

    public static RetailerScreenListener createRetailerAnalyticsFromParts(HomeFeedProvidesModule module, AnalyticsTracker analytics, RetailerAnalyticsValues retailerAnalyticsValues) {
        // A null argument throws inside the module before this null check on the result is
        // reached.
        return Preconditions.checkNotNull(module.provideRetailerAnalytics(analytics, retailerAnalyticsValues), "Cannot return null from a non-@Nullable @Provides method");
    }
}
