/*
 * Copies the fragment dispatcher, the AnalyticsTracker and the Navigator from their providers into
 * a LoyaltySummaryActivity's public fields, in that order.
 */
package com.norrarex.addLoyaltyCard.ui;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.app.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Typed for LoyaltySummaryActivity, so injectMembers needs no cast and just delegates to
 * injectFields.
 */
public final class LoyaltySummaryActivityMembersInjector implements MembersInjector<LoyaltySummaryActivity> {
    /**
     * Each provider's get is called once per injection.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

    /**
     * Supplies the tracker that injectHelper stores in the activity's analytics field.
     */
    private Provider<AnalyticsTracker> helper;

    /**
     * Supplies the Navigator that injectManager stores in appNavigator.
     */
    private Provider<Navigator> manager;

    public LoyaltySummaryActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjector, Provider<AnalyticsTracker> helper, Provider<Navigator> manager) {
        this.androidInjector = androidInjector;
        this.helper = helper;
        this.manager = manager;
    }

    @Override
    public void injectMembers(LoyaltySummaryActivity activity) {
        injectFields(activity);
    }

    public void injectFields(LoyaltySummaryActivity activity) {
        injectAndroidInjector(activity, this.androidInjector.get());
        injectHelper(activity, this.helper.get());
        injectManager(activity, this.manager.get());

    }

    /**
     * The static setters write the fields directly and need no injector instance.
     */
    public static void injectAndroidInjector(LoyaltySummaryActivity activity, DispatchingAndroidInjector<Fragment> injector) {
        activity.fragmentInjector = injector;
    }

    public static void injectHelper(LoyaltySummaryActivity activity, AnalyticsTracker tracker) {
        activity.analytics = tracker;
    }
    public static void injectManager(LoyaltySummaryActivity activity, Navigator navigator){ activity.appNavigator = navigator;}
}
