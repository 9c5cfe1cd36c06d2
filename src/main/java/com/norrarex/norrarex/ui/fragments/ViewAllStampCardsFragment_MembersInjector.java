/*
 * Fills the presenter and analytics fields of a ViewAllStampCardsFragment from two providers,
 * taking one value from each per injectMembers call and assigning it through static setters that
 * write the public fields directly. The fragment needs both before onViewCreated and onResume run.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.stampcards.StampCardContract;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewAllStampCardsFragment_MembersInjector implements MembersInjector<ViewAllStampCardsFragment> {
    private final Provider<StampCardContract.StampCardPresenterContract> presenterProvider;
    private final Provider<ScreenAwareTracker> analyticsProvider;

    public ViewAllStampCardsFragment_MembersInjector(
            Provider<StampCardContract.StampCardPresenterContract> presenterProvider,
            Provider<ScreenAwareTracker> analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(ViewAllStampCardsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * This presenter is the one onViewCreated calls with the retailer id, onResume asks for stamp
     * cards and onStop disposes.
     */
    public static void injectPresenter(ViewAllStampCardsFragment instance, StampCardContract.StampCardPresenterContract presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalytics(ViewAllStampCardsFragment instance, ScreenAwareTracker analytics) {
        instance.analytics = analytics;
    }
}
