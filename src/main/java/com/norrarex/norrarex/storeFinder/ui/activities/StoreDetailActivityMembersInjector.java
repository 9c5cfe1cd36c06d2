/*
 * Fills the injectable fields of a StoreDetailActivity for Dagger. injectMembers casts the object
 * and hands it to injectFields, which takes one value from each of the five providers and passes
 * it to a static setter that writes one activity field. The static setters can also be called on
 * their own with a ready value, which skips the providers.
 */
package com.norrarex.norrarex.storeFinder.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.storeFinder.presentation.StoreDetailsContract;
import com.norrarex.norrarex.utils.AnalyticsLabels;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StoreDetailActivityMembersInjector implements MembersInjector {

    private Provider<StoreDetailsContract.Presenter> presenterProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private Provider<Navigator> configProvider;

    private Provider<AnalyticsTracker>
            analyticsProvider;

    private Provider<AnalyticsLabels> utilsProvider;

    /**
     * Any object that is not a StoreDetailActivity fails the cast with a ClassCastException before
     * a field is written.
     */
    @Override
    public void injectMembers(Object instance) {
        injectFields((StoreDetailActivity) instance);
    }

    /**
     * Fields are written in a fixed order: presenter, fragment injector, navigator, analytics
     * tracker, labels. Each get() may give a fresh or a shared instance, depending on how that
     * provider is bound.
     */
    public void injectFields(StoreDetailActivity instance) {
        injectPresenter(instance, this.presenterProvider.get());
        injectFragmentInjector(instance, this.fragmentInjectorProvider.get());
        injectConfig(instance, this.configProvider.get());
        injectAnalytics(instance, this.analyticsProvider.get());
        injectUtils(instance, this.utilsProvider.get());
    }

    public static void injectPresenter(StoreDetailActivity instance,
            StoreDetailsContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectFragmentInjector(StoreDetailActivity instance,
            DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    /**
     * The config value goes into the activity's appNavigation field, and injectUtils below writes
     * analyticsStringValueService, so the setter names do not match the field names.
     */
    public static void injectConfig(StoreDetailActivity instance, Navigator config) {
        instance.appNavigation = config;
    }

    public static void injectAnalytics(StoreDetailActivity instance,
            AnalyticsTracker analytics) {
        instance.analyticsService = analytics;
    }

    public static void injectUtils(StoreDetailActivity instance, AnalyticsLabels utils) {
        instance.analyticsStringValueService = utils;
    }
}
