/*
 * Sends a retailer id to the analytics tracker. The event name comes from the injected strings
 * holder and the id is the tracked value.
 */
package com.norrarex.norrarex.stampcard2;

import javax.inject.Inject;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

public final class RetailerAnalyticsImpl implements RetailerAnalytics {
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings2 analyticsStringValue;

    @Inject
    public RetailerAnalyticsImpl(AnalyticsTracker analyticsService, AnalyticsStrings2 analyticsStringValue) {
        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;
    }

    @Override
    public void trackRetailer(long retailerId) {

        // The name is read from the strings holder on each call, and the retailer id is passed
        // unchanged as the value.
        analyticsService.trackNamedValue(analyticsStringValue.getStampCardDetail(), retailerId);
    }
}
