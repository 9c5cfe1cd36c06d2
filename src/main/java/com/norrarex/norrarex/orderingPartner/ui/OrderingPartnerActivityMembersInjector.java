/*
 * Fills the activity's injected fields. injectMembers resolves each provider and assigns the value
 * through a static helper that writes the field directly. Because the helpers are public and
 * static, each field can also be set on its own for an existing instance.
 */
package com.norrarex.norrarex.orderingPartner.ui;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.connectivity.support.SupportService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderingPartnerActivityMembersInjector
        implements MembersInjector<OrderingPartnerActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private Provider<OrderingPartnerContract.Presenter> presenterProvider;

    private Provider<SupportService> zendeskServiceProvider;

    @java.lang.Override
    public void injectMembers(OrderingPartnerActivity orderingPartnerActivity) {
        injectFragmentInjector(orderingPartnerActivity, fragmentInjectorProvider.get());
        // Resolving this provider can run providePresenter, which calls observeEvents() on the
        // activity being injected.
        injectPresenter(orderingPartnerActivity, presenterProvider.get());
        injectZendeskService(orderingPartnerActivity, zendeskServiceProvider.get());
    }

    public static void injectFragmentInjector(OrderingPartnerActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentInjector) {
        // These direct field writes require the activity's fields to be non-private and visible
        // from this package.
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectPresenter(OrderingPartnerActivity instance,
                                       OrderingPartnerContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectZendeskService(OrderingPartnerActivity instance, SupportService zendeskService) {
        instance.zendeskService = zendeskService;
    }
}
