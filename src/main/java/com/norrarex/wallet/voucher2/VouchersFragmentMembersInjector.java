/*
 * Fills a VoucherFragment's injected fields from five providers. injectMembers delegates to
 * injectFragment, which calls get on each provider once per injection and hands the result to a
 * static setter that writes straight into the fragment's field. The static setters can also be
 * called on their own to set a single field.
 */
package com.norrarex.wallet.voucher2;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VouchersFragmentMembersInjector implements MembersInjector<VoucherFragment> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<VoucherPresenter> vouchersPresenterProvider;
    private Provider<AnalyticsTracker> analyticsServiceProvider;
    private Provider<AnalyticsStrings2> appUtilsProvider;
    private Provider<AppConfigService> componentHelperProvider;

    @Override
    public void injectMembers(VoucherFragment instance) {
        injectFragment(instance);
    }

    /**
     * Fields are set in a fixed order: fragment injector, presenter, analytics tracker, analytics
     * strings, app config; a provider that throws leaves the later fields unset.
     */
    public void injectFragment(VoucherFragment instance) {
        setFragmentInjector(instance, fragmentInjector.get());
        setPresenter(instance, vouchersPresenterProvider.get());
        setAnalyticsService(instance, analyticsServiceProvider.get());
        setAppUtils(instance, appUtilsProvider.get());
        setComponentHelper(instance, componentHelperProvider.get());
    }

    public static void setFragmentInjector(VoucherFragment instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setPresenter(VoucherFragment instance, VoucherPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAnalyticsService(VoucherFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    /**
     * The setter names differ from the fragment fields they write: appUtils goes to
     * analyticsStrings and, below, componentHelper goes to appConfigService.
     */
    public static void setAppUtils(VoucherFragment instance, AnalyticsStrings2 appUtils) {
        instance.analyticsStrings = appUtils;
    }

    public static void setComponentHelper(VoucherFragment instance, AppConfigService componentHelper) {
        instance.appConfigService = componentHelper;
    }
}
