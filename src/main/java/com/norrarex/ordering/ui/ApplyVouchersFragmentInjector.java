/*
 * Fills the six @Inject fields of ApplyVouchersFragment, one Provider for each. injectMembers
 * delegates to injectFields. That calls get on every provider once per injection and passes each
 * result to a static setter. The setter writes the field directly and can also be called on its
 * own with a ready value.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.voucherapply.VoucherApplyContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyVouchersFragmentInjector implements MembersInjector<ApplyVouchersFragment> {

    @Override
    public void injectMembers(ApplyVouchersFragment fragment) {
        injectFields(fragment);
    }

    public void injectFields(ApplyVouchersFragment instance) {
        // No setter reads another field, so the order of these calls does not change the result.
        setOrderingActivityInterface(instance, this.orderingActivityInterfaceProvider.get());
        setApplyVoucherInterface(instance, this.applyVoucherInterfaceProvider.get());
        setZendeskService(instance, this.zendeskServiceProvider.get());
        setAnalytics(instance, this.analyticsProvider.get());
        setAnalyticsStringService(instance, this.analyticsStringServiceProvider.get());
        setPresenter(instance, this.presenterProvider.get());
    }

    public static void setOrderingActivityInterface(ApplyVouchersFragment instance, OrderingActivityInterface orderingActivityInterface) {
        // A plain field write; whatever the provider returned, null included, is stored as it is.
        instance.orderingActivityInterface = orderingActivityInterface;

    }

    public static void setApplyVoucherInterface(ApplyVouchersFragment instance, VoucherSelectionListener applyVoucherInterface) {
        instance.applyVoucherInterface = applyVoucherInterface;

    }

    public static void setZendeskService(ApplyVouchersFragment instance, SupportService zendeskService) {
        instance.zendeskService = zendeskService;

    }

    public static void setAnalytics(ApplyVouchersFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;

    }

    public static void setAnalyticsStringService(ApplyVouchersFragment instance, AnalyticsStringService analyticsStringService) {
        instance.analyticsStringService = analyticsStringService;

    }

    public static void setPresenter(ApplyVouchersFragment instance, VoucherApplyContract.Presenter presenter) {
        instance.presenter = presenter;

    }


    /**
     * get is called again for each fragment injected, so whether fragments share an instance
     * depends on how each provider scopes its values.
     */
    private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
    private Provider<VoucherSelectionListener> applyVoucherInterfaceProvider;
    private Provider<SupportService> zendeskServiceProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<AnalyticsStringService> analyticsStringServiceProvider;
    private Provider<VoucherApplyContract.Presenter> presenterProvider;
}
