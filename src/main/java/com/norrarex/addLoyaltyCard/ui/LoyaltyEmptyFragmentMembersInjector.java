/*
 * Copies one value from each of three providers into the matching public field of a
 * LoyaltyEmptyFragment: the LoyaltySummaryView, the AnalyticsStrings2 and the AnalyticsTracker, in
 * that order.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers takes an Object and casts it; passing
 * any other type throws ClassCastException.
 */
public final class LoyaltyEmptyFragmentMembersInjector implements
        MembersInjector {
    /**
     * Each get is called once per injectFields call; whether fragments share instances depends on
     * the provider bindings.
     */
    private Provider<LoyaltySummaryView> loyaltySummaryInterfaceProvider;
    private Provider<AnalyticsStrings2> analyticsStringsProvider;
    private Provider<AnalyticsTracker> analyticsServiceProvider;

    public LoyaltyEmptyFragmentMembersInjector(Provider<LoyaltySummaryView> loyaltySummaryInterfaceProvider, Provider<AnalyticsStrings2> analyticsStringsProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
        this.loyaltySummaryInterfaceProvider = loyaltySummaryInterfaceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public void injectMembers(Object object) {
        injectFields((LoyaltyEmptyFragment) object);
    }

    public void injectFields(LoyaltyEmptyFragment instance) {
        setLoyaltySummaryInterface(instance, this.loyaltySummaryInterfaceProvider.get());
        setAnalyticsStrings(instance, this.analyticsStringsProvider.get());
        setAnalyticsService(instance, this.analyticsServiceProvider.get());
    }

    /**
     * The static setters assign straight into the fragment's fields, so they work without an
     * injector instance, and those fields must be reachable from this package.
     */
    public static void setLoyaltySummaryInterface(LoyaltyEmptyFragment instance, LoyaltySummaryView loyaltySummaryView) {
        instance.loyaltySummaryInterface = loyaltySummaryView;
    }

    public static void setAnalyticsStrings(LoyaltyEmptyFragment instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void setAnalyticsService(LoyaltyEmptyFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsService = analyticsTracker;
    }
}
