package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.cardmanagement.CardManagementContract;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the presenter, analytics tracker and analytics strings straight into CardDetailFragment
 * fields.
 */
public final class CardDetailFragmentMembersInjector implements MembersInjector {
    private Provider<CardManagementContract.Presenter> presenter;
    private Provider<AnalyticsTracker> analytics;
    private Provider<AnalyticsStrings2> analyticsString;

    public CardDetailFragmentMembersInjector(Provider<CardManagementContract.Presenter> presenter, Provider<AnalyticsTracker> analytics, Provider<AnalyticsStrings2> analyticsString) {
        this.presenter = presenter;
        this.analytics = analytics;
        this.analyticsString = analyticsString;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not a CardDetailFragment fails this cast with ClassCastException.
        this.injectFragment((CardDetailFragment) instance);
    }

    public void injectFragment(CardDetailFragment instance) {
        setPresenter(instance, this.presenter.get());
        setAnalytics(instance, this.analytics.get());
        setAnalyticsString(instance, this.analyticsString.get());
    }

    public static void setPresenter(CardDetailFragment instance, CardManagementContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAnalytics(CardDetailFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analytics = analyticsTracker;
    }

    public static void setAnalyticsString(CardDetailFragment instance, AnalyticsStrings2 analyticsString) {
        instance.analyticsString = analyticsString;
    }
}
