/*
 * Wraps the "Loyalty Transferred" title-view report as a one-argument Kotlin function. A single
 * shared INSTANCE is held so it can be passed wherever a Function1 taking an AnalyticsTracker is
 * expected.
 */
package com.norrarex.activityfeed.binding;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Reports the loyalty transfer to the given analytics tracker
final class LoyaltyTransferredAction extends Lambda implements Function1 {
    public static final LoyaltyTransferredAction INSTANCE;

    public final void trackLoyaltyTransferred(AnalyticsTracker analytics) {
        analytics.trackTitleViewed("Loyalty Transferred");
    }

    LoyaltyTransferredAction() {
        super(1);
    }

    static {
        LoyaltyTransferredAction action = new LoyaltyTransferredAction();
        INSTANCE = action;
    }

    @Override
    public Object invoke(Object tracker) {
        // The argument is cast to AnalyticsTracker, so any other type throws ClassCastException
        // before anything is tracked.
        this.trackLoyaltyTransferred((AnalyticsTracker)tracker);
        return Unit.INSTANCE;
    }
}
