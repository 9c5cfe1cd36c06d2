/*
 * Dagger MembersInjector for ShareVoucherActivity. The constructor receives six providers.
 * injectMembers casts the instance and calls injectFields, which takes one value from each
 * provider and stores it through a static setter. Several setters write fields whose names differ
 * from the setter names, so a field rename must be matched here.
 */
package com.norrarex.friendsyoyo.ui;

import androidx.fragment.app.Fragment;

import com.norrarex.friendsyoyo.invite.ShareContract;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShareVoucherActivityInjector implements MembersInjector {
    private Provider<AnalyticsTracker> analyticsService;
    private Provider<AnalyticsStrings2> analyticsStrings;
    private Provider<Navigator> appSettings;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<ShareContract.SharePresenterContract> shareVoucherPresenter;
    private Provider<SupportService> shareVoucherTracker;

    /**
     * Providers are only stored here and are not queried until injectFields runs.
     */
    public ShareVoucherActivityInjector(Provider<AnalyticsTracker> analyticsService, Provider<AnalyticsStrings2> analyticsStrings, Provider<Navigator> appSettings, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<ShareContract.SharePresenterContract> shareVoucherPresenter, Provider<SupportService> shareVoucherTracker) {
        this.analyticsService = analyticsService;
        this.analyticsStrings = analyticsStrings;
        this.appSettings = appSettings;
        this.fragmentInjector = fragmentInjector;
        this.shareVoucherPresenter = shareVoucherPresenter;
        this.shareVoucherTracker = shareVoucherTracker;
    }

    @Override
    public void injectMembers(Object instance) {
        // instance must be a ShareVoucherActivity, or the cast throws ClassCastException.
        this.injectFields((ShareVoucherActivity) instance);
    }

    public void injectFields(ShareVoucherActivity instance) {
        // Each provider's get is called once per injection, in this fixed order starting with the
        // fragment injector.
        setFragmentInjector(instance, this.fragmentInjector.get());
        setShareVoucherPresenter(instance, this.shareVoucherPresenter.get());
        setAnalyticsService(instance, this.analyticsService.get());
        setAnalyticsStrings(instance, this.analyticsStrings.get());
        setAppSettings(instance, this.appSettings.get());
        setShareVoucherTracker(instance, this.shareVoucherTracker.get());
    }

    public static void setFragmentInjector(ShareVoucherActivity instance,
                                           DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setShareVoucherPresenter(ShareVoucherActivity instance,
                                                ShareContract.SharePresenterContract shareVoucherPresenter) {
        // The presenter provider's value is stored in the activity's field named presenter.
        instance.presenter = shareVoucherPresenter;
    }

    public static void setAnalyticsService(ShareVoucherActivity instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void setAnalyticsStrings(ShareVoucherActivity instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void setAppSettings(ShareVoucherActivity instance, Navigator appSettings) {
        // The Navigator passed as appSettings is stored in the activity's appConfig field.
        instance.appConfig = appSettings;
    }

    public static void setShareVoucherTracker(ShareVoucherActivity instance, SupportService shareVoucherTracker) {
        // The SupportService passed as shareVoucherTracker is stored in a field with a different
        // name on the activity.
        instance.zendeskService = shareVoucherTracker;
    }
}
