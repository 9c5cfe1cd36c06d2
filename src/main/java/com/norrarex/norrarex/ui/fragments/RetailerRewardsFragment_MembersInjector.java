/*
 * Fills the three injected fields of a RetailerRewardsFragment from providers. injectMembers takes
 * one value from each provider, in presenter, analytics, app-config order, and passes it to a
 * static setter that assigns the public field directly. The fragment reads these fields in
 * onViewCreated, onResume, onStop and its dialog callbacks, so injection must finish before its
 * view is created.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.presentation.rewards.RewardsContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailerRewardsFragment_MembersInjector implements MembersInjector<RetailerRewardsFragment> {
    private final Provider<RewardsContract.RewardsPresenter> presenterProvider;
    private final Provider<ScreenAwareTracker> analyticsProvider;
    private final Provider<AppConfigService2> appConfigProvider;

    public RetailerRewardsFragment_MembersInjector(
            Provider<RewardsContract.RewardsPresenter> presenterProvider,
            Provider<ScreenAwareTracker> analyticsProvider,
            Provider<AppConfigService2> appConfigProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public void injectMembers(RetailerRewardsFragment instance) {
        // Each provider is asked once per call, so whether the fragment gets a fresh or shared
        // instance depends on how that provider is bound.
        injectPresenter(instance, presenterProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectAppConfig(instance, appConfigProvider.get());
    }

    public static void injectPresenter(RetailerRewardsFragment instance, RewardsContract.RewardsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalytics(RetailerRewardsFragment instance, ScreenAwareTracker analytics) {
        // The tracker lands in the field named mixPanelServiceInterface, which is what
        // getAnalytics returns.
        instance.mixPanelServiceInterface = analytics;
    }

    public static void injectAppConfig(RetailerRewardsFragment instance, AppConfigService2 appConfig) {
        instance.appConfigService = appConfig;
    }
}
