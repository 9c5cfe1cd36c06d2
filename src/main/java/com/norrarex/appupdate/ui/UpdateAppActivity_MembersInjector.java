/*
 * Fills the three injected fields of UpdateAppActivity from providers. injectMembers hands off to
 * injectFields, which asks each provider for one value per call and stores it through a public
 * static setter per field. The setters write the fields directly, which is why those fields are
 * public rather than private.
 */
package com.norrarex.appupdate.ui;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UpdateAppActivity_MembersInjector implements MembersInjector<UpdateAppActivity> {
    private Provider<AnalyticsTracker> analyticsServiceProvider;
    private Provider<AnalyticsStrings2> analyticsStringValueProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(UpdateAppActivity updateAppActivity) {
        injectFields(updateAppActivity);
    }

    public void injectFields(UpdateAppActivity updateAppActivity) {
        // Each get runs once per injection, so a provider that builds new objects gives every
        // activity instance its own.
        setAnalyticsService(updateAppActivity, this.analyticsServiceProvider.get());
        setAnalyticsStringValue(updateAppActivity, this.analyticsStringValueProvider.get());
        setFragmentInjector(updateAppActivity, this.fragmentInjectorProvider.get());
    }

    public static void setAnalyticsService(UpdateAppActivity updateAppActivity, AnalyticsTracker analyticsTracker) {
        updateAppActivity.analyticsService = analyticsTracker;
    }

    public static void setAnalyticsStringValue(UpdateAppActivity updateAppActivity, AnalyticsStrings2 analyticsStrings) {
        updateAppActivity.analyticsStringValue = analyticsStrings;
    }

    public static void setFragmentInjector(UpdateAppActivity updateAppActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        updateAppActivity.fragmentInjector = dispatchingAndroidInjector;
    }
}
