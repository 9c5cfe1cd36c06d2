/*
 * Reports settings-screen analytics by forwarding each SettingsContract.SettingsAnalytics call to
 * the injected AnalyticsTracker, with the screen or button label taken from the injected
 * AnalyticsStrings2. Screen views go through trackScreen, button taps go through trackMessage, and
 * clearFlag sends trackFlag(false). The class keeps no state besides its two collaborators, so its
 * methods can be called in any order.
 */
package com.norrarex.norrarex.settings;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.settings.presenter.SettingsContract;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsTracker implements SettingsContract.SettingsAnalytics {

    private final AnalyticsTracker analytics;
    /**
     * Supplies every label this tracker sends, not only one primary event.
     */
    private final AnalyticsStrings2 trackPrimaryEvent;

    @Inject
    public SettingsTracker(AnalyticsTracker analytics,
                           AnalyticsStrings2 values) {
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(values, "values");
        this.analytics = analytics;
        this.trackPrimaryEvent = values;
    }

    @Override
    public void clearFlag() {
        this.analytics.trackFlag(false);
    }

    @Override
    public void trackAddLoyaltyCardClicked() {
        this.analytics.trackMessage(this.trackPrimaryEvent.getSettingsAddLoyaltyCardButton());
    }

    @Override
    public void trackScreenViewed() {
        this.analytics.trackScreen(this.trackPrimaryEvent.getSettingsScreenName());
    }

    @Override
    public void trackAppTutorialClicked() {
        this.analytics.trackMessage(this.trackPrimaryEvent.getSettingsAppTutorialButton());
    }

    @Override
    public void trackRateUsClicked() {
        this.analytics.trackMessage(this.trackPrimaryEvent.getSettingsRateUs());
    }
}
