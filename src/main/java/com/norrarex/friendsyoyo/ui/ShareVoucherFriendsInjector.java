/*
 * Dagger MembersInjector for ShareVoucherFragment. The four-argument constructor stores four
 * providers. injectMembers casts the instance and calls injectFields, which takes one value from
 * each provider and stores it through a static setter. The friends presenter goes into the
 * fragment's field named presenter. The class also has an empty constructor that stores no
 * providers.
 */
package com.norrarex.friendsyoyo.ui;

import com.norrarex.friendsyoyo.invite.ContactsContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareVoucherFriendsInjector implements MembersInjector {
    private Provider<AnalyticsTracker> analyticsService;
    private Provider<AnalyticsStrings2> analyticsStrings;
    private Provider<ContactsContract.ContactsPresenterContract> friendsPresenter;
    private Provider<ShareVoucherView> shareVoucherView;

    /**
     * Providers are only kept here; none is queried until injectFields runs.
     */
    public ShareVoucherFriendsInjector(Provider<AnalyticsTracker> analyticsService, Provider<AnalyticsStrings2> analyticsStrings, Provider<ContactsContract.ContactsPresenterContract> friendsPresenter, Provider<ShareVoucherView> shareVoucherView) {
        this.analyticsService = analyticsService;
        this.analyticsStrings = analyticsStrings;
        this.friendsPresenter = friendsPresenter;
        this.shareVoucherView = shareVoucherView;
    }

    @Override
    public void injectMembers(Object instance) {
        // instance must be a ShareVoucherFragment, or the cast throws ClassCastException.
        this.injectFields((ShareVoucherFragment) instance);
    }

    public void injectFields(ShareVoucherFragment instance) {
        // Each provider's get is called once per injection, in this order.
        setShareVoucherView(instance, this.shareVoucherView.get());
        setAnalyticsService(instance, this.analyticsService.get());
        setAnalyticsStrings(instance, this.analyticsStrings.get());
        setFriendsPresenter(instance, this.friendsPresenter.get());
    }

    public static void setShareVoucherView(ShareVoucherFragment instance, ShareVoucherView shareVoucherView) {
        instance.shareVoucherView = shareVoucherView;
    }

    public static void setAnalyticsService(ShareVoucherFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void setAnalyticsStrings(ShareVoucherFragment instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void setFriendsPresenter(ShareVoucherFragment instance, ContactsContract.ContactsPresenterContract friendsPresenter) {
        // The ContactsPresenterContract is stored in the fragment's field named presenter, not
        // friendsPresenter.
        instance.presenter = friendsPresenter;
    }

    public ShareVoucherFriendsInjector() {
    }
}
