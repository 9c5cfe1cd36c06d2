/*
 * Dagger members injector for ShareVoucherBottomSheet. It holds three providers, and each
 * injection asks every provider for a value and writes it straight into the sheet's fields through
 * the static setters. The setters can also be called on their own to set a single field.
 */
package com.norrarex.friendsyoyo.ui;

import com.norrarex.friendsyoyo.invite.FriendsContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ShareVoucherBottomSheet.
 */
public final class ShareVoucherBottomSheetInjector implements MembersInjector {
    private Provider<AnalyticsTracker> analyticsService;
    private Provider<AnalyticsStrings2> analyticsStrings;
    /**
     * Typed as the friends presenter contract, and written to the sheet's presenter field.
     */
    private Provider<FriendsContract.FriendsPresenterContract> sharePresenter;

    public ShareVoucherBottomSheetInjector(Provider<AnalyticsTracker> analyticsService, Provider<AnalyticsStrings2> analyticsStrings, Provider<FriendsContract.FriendsPresenterContract> sharePresenter) {
        this.analyticsService = analyticsService;
        this.analyticsStrings = analyticsStrings;
        this.sharePresenter = sharePresenter;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any other type throws ClassCastException.
        this.injectFields((ShareVoucherBottomSheet) instance);
    }

    /**
     * The presenter is set first, then the tracker, then the strings. Each provider's get runs on
     * every call, so whether instances are shared depends on how the providers are bound.
     */
    public void injectFields(ShareVoucherBottomSheet instance) {
        setSharePresenter(instance, this.sharePresenter.get());
        setAnalyticsService(instance, this.analyticsService.get());
        setAnalyticsStrings(instance, this.analyticsStrings.get());
    }

    public static void setSharePresenter(ShareVoucherBottomSheet instance, FriendsContract.FriendsPresenterContract sharePresenter) {
        // The friends presenter is stored in the sheet's presenter field.
        instance.presenter = sharePresenter;
    }

    public static void setAnalyticsService(ShareVoucherBottomSheet instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void setAnalyticsStrings(ShareVoucherBottomSheet instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    /**
     * With this constructor all three providers stay null, so injectFields throws
     * NullPointerException at the first get. Only the three-argument constructor gives a usable
     * injector.
     */
    public ShareVoucherBottomSheetInjector() {
    }
}
