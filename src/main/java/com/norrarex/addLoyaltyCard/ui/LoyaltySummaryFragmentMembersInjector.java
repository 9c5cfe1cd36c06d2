/*
 * Copies the three @Inject fields of LoyaltySummaryFragment2 from their providers. injectMembers
 * hands off to injectFields, which calls each provider's get once per call and stores the result
 * through a static setter that writes the public field directly.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltySummaryFragmentMembersInjector implements MembersInjector<LoyaltySummaryFragment2> {
    private Provider<AnalyticsTracker> analyticsServiceProvider;
    private Provider<AnalyticsStrings2> analyticsStringsProvider;
    private Provider<LoyaltySummaryView> loyaltySummaryInterfaceProvider;

    @Override
    public void injectMembers(LoyaltySummaryFragment2 loyaltySummaryFragment) {
        injectFields(loyaltySummaryFragment);
    }

    /**
     * Fields are set in the order interface, strings, service, each with whatever instance its
     * provider returns for this call.
     */
    public void injectFields(LoyaltySummaryFragment2 loyaltySummaryFragment) {
        setLoyaltySummaryInterface(loyaltySummaryFragment, this.loyaltySummaryInterfaceProvider.get());
        setAnalyticsStrings(loyaltySummaryFragment, this.analyticsStringsProvider.get());
        setAnalyticsService(loyaltySummaryFragment, this.analyticsServiceProvider.get());
    }

    /**
     * The static setters let one field be set on its own, without going through a provider.
     */
    public static void setLoyaltySummaryInterface(LoyaltySummaryFragment2 loyaltySummaryFragment2, LoyaltySummaryView loyaltySummaryView) {
        loyaltySummaryFragment2.loyaltySummaryInterface = loyaltySummaryView;
    }

    public static void setAnalyticsStrings(LoyaltySummaryFragment2 loyaltySummaryFragment2, AnalyticsStrings2 analyticsStrings2) {
        loyaltySummaryFragment2.analyticsStrings = analyticsStrings2;
    }

    public static void setAnalyticsService(LoyaltySummaryFragment2 loyaltySummaryFragment2, AnalyticsTracker analyticsTracker) {
        loyaltySummaryFragment2.analyticsService = analyticsTracker;
    }
}
