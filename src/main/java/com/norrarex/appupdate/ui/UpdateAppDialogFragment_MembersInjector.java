/*
 * Fills the two analytics fields of UpdateAppDialogFragment from providers. injectMembers
 * delegates to injectFields, which takes one value from each provider per call and stores it with
 * a public static setter. Unlike the activity's injector, there is no fragment injector to fill.
 */
package com.norrarex.appupdate.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAppDialogFragment_MembersInjector implements MembersInjector<UpdateAppDialogFragment> {
    private Provider<AnalyticsTracker> analyticsServiceProvider;
    private Provider<AnalyticsStrings2> analyticsStringValueProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(UpdateAppDialogFragment updateAppDialogFragment) {
        injectFields(updateAppDialogFragment);
    }

    public void injectFields(UpdateAppDialogFragment updateAppDialogFragment) {
        setAnalyticsService(updateAppDialogFragment, this.analyticsServiceProvider.get());
        setAnalyticsStringValue(updateAppDialogFragment, this.analyticsStringValueProvider.get());
    }

    /**
     * Static, so a value can be placed on a fragment without an injector instance or provider.
     */
    public static void setAnalyticsService(UpdateAppDialogFragment updateAppDialogFragment, AnalyticsTracker analyticsTracker) {
        updateAppDialogFragment.analyticsService = analyticsTracker;
    }

    public static void setAnalyticsStringValue(UpdateAppDialogFragment updateAppDialogFragment, AnalyticsStrings2 analyticsStrings) {
        updateAppDialogFragment.analyticsStringValue = analyticsStrings;
    }
}
