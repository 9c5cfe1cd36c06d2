package com.norrarex.norrarex.injection;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two analytics fields of ModalDialogFragment from their providers.
 */
public final class ActivityMembersInjector implements MembersInjector<ModalDialogFragment> {
    private Provider<AnalyticsTracker> preferenceProvider;
    private Provider<AnalyticsStrings2> utilsProvider;


    @Override
    public void injectMembers(ModalDialogFragment instance) {
        injectFields(instance);
    }

    public void injectFields(ModalDialogFragment instance) {
        // Each call asks both providers anew; whether that yields fresh instances depends on the
        // bindings' scopes.
        setPreference(instance, preferenceProvider.get());
        setUtils(instance, utilsProvider.get());
    }

    /**
     * Despite its name, this writes analyticsService. Being static, it needs no injector instance.
     */
    public static void setPreference(ModalDialogFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsService = analyticsTracker;
    }

    /**
     * Despite its name, this writes analyticsStrings.
     */
    public static void setUtils(ModalDialogFragment instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }
}
