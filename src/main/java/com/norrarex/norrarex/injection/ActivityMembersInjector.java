/*
 * Fills the two analytics fields of a ModalDialogFragment. injectMembers delegates to
 * injectFields, which takes one value from each Provider and passes it to a static setter, and the
 * setter assigns it directly to the fragment's field.
 */
package com.norrarex.norrarex.injection;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<ModalDialogFragment> {
    /**
     * A Provider is queried on every injection, so each fragment gets whatever the provider
     * returns at that moment.
     */
    private Provider<AnalyticsTracker> analyticsServiceProvider;
    private Provider<AnalyticsStrings2> analyticsStringsProvider;


    @Override
    public void injectMembers(ModalDialogFragment instance) {
        injectFields(instance);
    }

    public void injectFields(ModalDialogFragment instance) {
        // The analytics service is set before the strings, but neither setter reads the other
        // field, so the order carries no dependency.
        setAnalyticsService(instance, analyticsServiceProvider.get());
        setAnalyticsStrings(instance, analyticsStringsProvider.get());
    }

    /**
     * Being static, it needs no injector instance.
     */
    public static void setAnalyticsService(ModalDialogFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsService = analyticsTracker;
    }

    /**
     * Writes the field directly, so the field must be visible from this package.
     */
    public static void setAnalyticsStrings(ModalDialogFragment instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }
}
