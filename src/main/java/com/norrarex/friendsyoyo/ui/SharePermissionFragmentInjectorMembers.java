/*
 * Dagger MembersInjector that fills the four injected fields of SharePermissionFragment.
 * injectMembers casts the instance and calls injectFields, which takes one value from each
 * provider and stores it through a static setter. The static setters write the fields directly and
 * need no injector instance.
 */
package com.norrarex.friendsyoyo.ui;

import com.norrarex.friendsyoyo.invite.PermissionContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePermissionFragmentInjectorMembers implements MembersInjector {
    private Provider<AnalyticsTracker> analyticsService;
    private Provider<AnalyticsStrings2> analyticsStrings;
    private Provider<PermissionContract.PermissionPresenterContract> presenter;
    private Provider<ShareVoucherView> shareVoucherView;

    @Override
    public void injectMembers(Object instance) {
        // instance must be a SharePermissionFragment, or the cast throws ClassCastException.
        this.injectFields((SharePermissionFragment) instance);
    }

    public void injectFields(SharePermissionFragment instance) {
        // get is called once per provider on each injection, in this order.
        setPresenter(instance, this.presenter.get());
        setAnalyticsService(instance, this.analyticsService.get());
        setAnalyticsStrings(instance, this.analyticsStrings.get());
        setShareVoucherView(instance, this.shareVoucherView.get());
    }

    /**
     * Writes the field directly; it works only because the field is public.
     */
    public static void setPresenter(SharePermissionFragment instance, PermissionContract.PermissionPresenterContract presenter) {
        instance.presenter = presenter;
    }

    public static void setAnalyticsService(SharePermissionFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void setAnalyticsStrings(SharePermissionFragment instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void setShareVoucherView(SharePermissionFragment instance, ShareVoucherView shareVoucherView) {
        instance.shareVoucherView = shareVoucherView;
    }

    public SharePermissionFragmentInjectorMembers() {
    }
}
