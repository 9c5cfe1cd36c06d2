/*
 * Fills the four @Inject fields of FriendsYoyoSettingsFragment from their providers. injectMembers
 * delegates to injectFields, which asks each provider once per call and assigns through public
 * static setters, presenter first and support service last. Each setter writes one field directly
 * and can also be called on its own.
 */
package com.norrarex.norrarex.friendsyoyo.ui;

import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoContract.Presenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsYoyoSettingsFragmentMembersInjector implements MembersInjector<FriendsYoyoSettingsFragment> {
    private Provider<AnalyticsTracker> analyticsServiceProvider;
    private Provider<AnalyticsStrings2> analyticsStringsProvider;
    private Provider<Presenter> presenterProvider;
    private Provider<SupportService> zendeskServiceProvider;

    public FriendsYoyoSettingsFragmentMembersInjector(Provider<Presenter> presenterProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings2> analyticsStringsProvider, Provider<SupportService> zendeskServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.zendeskServiceProvider = zendeskServiceProvider;
    }

    @Override
    public void injectMembers(FriendsYoyoSettingsFragment instance) {
        injectFields(instance);
    }

    /**
     * Every call queries all four providers again and overwrites every field, so injecting the
     * same fragment twice replaces the earlier values.
     */
    public void injectFields(FriendsYoyoSettingsFragment instance) {
        // Building the presenter goes through FriendsYoyoModule, which returns this same fragment
        // as View2 and as the lifecycle source.
        setPresenter(instance, this.presenterProvider.get());
        setAnalyticsService(instance, this.analyticsServiceProvider.get());
        setAnalyticsStrings(instance, this.analyticsStringsProvider.get());
        setZendeskService(instance, this.zendeskServiceProvider.get());
    }

    public static void setPresenter(FriendsYoyoSettingsFragment instance, Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAnalyticsService(FriendsYoyoSettingsFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void setAnalyticsStrings(FriendsYoyoSettingsFragment instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void setZendeskService(FriendsYoyoSettingsFragment instance, SupportService zendeskService) {
        instance.zendeskService = zendeskService;
    }
}
