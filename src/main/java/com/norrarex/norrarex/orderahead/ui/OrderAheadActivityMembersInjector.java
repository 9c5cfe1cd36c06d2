/*
 * Dagger members injector that writes the presenter, the fragment injector and the analytics
 * tracker into an OrderAheadActivity's fields. injectMembers casts its argument, so an object of
 * any other type throws ClassCastException. The static setters assign the fields directly and can
 * be called on their own.
 */
package com.norrarex.norrarex.orderahead.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OrderAheadActivityMembersInjector implements MembersInjector {
    private Provider<AnalyticsTracker> dependencyProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<OrderAheadContract.Presenter> presenterProvider;

    public void injectMembers(Object obj) {
        injectFields((OrderAheadActivity) obj);
    }

    /**
     * The fields are filled in the order presenter, fragment injector, tracker, each from a fresh
     * get(); if a provider throws, the later fields keep their previous values.
     */
    public void injectFields(OrderAheadActivity orderAheadActivity) {
        setPresenter(orderAheadActivity, this.presenterProvider.get());
        setFragmentInjector(orderAheadActivity, (DispatchingAndroidInjector) this.fragmentInjectorProvider.get());
        setDependency(orderAheadActivity, this.dependencyProvider.get());
    }

    public static void setPresenter(OrderAheadActivity orderAheadActivity, OrderAheadContract.Presenter presenter) {
        orderAheadActivity.orderAheadPresenter = presenter;
    }

    public static void setFragmentInjector(OrderAheadActivity orderAheadActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        orderAheadActivity.fragmentInjector = dispatchingAndroidInjector;
    }

    public static void setDependency(OrderAheadActivity orderAheadActivity, AnalyticsTracker analyticsTracker) {
        // The tracker is stored in the field named analyticsService.
        orderAheadActivity.analyticsService = analyticsTracker;
    }
}
