/*
 * Fills the injected fields of a LiveOrdersFragment: the presenter, the app navigator, the
 * analytics tracker and the analytics strings. injectMembers asks each provider for a value once
 * per call, in that order, and writes it straight into the fragment's field. The static helpers
 * each set one field and can be used alone.
 */
package com.norrarex.ordering.list;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderingMembersInjector implements MembersInjector<LiveOrdersFragment> {
  private Provider<OrderingContract.OrderingPresenter> presenterProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<AnalyticsStrings2> analyticsStringsProvider;

  @Override
  public void injectMembers(LiveOrdersFragment instance) {
    injectFields(instance);
  }

  public void injectFields(LiveOrdersFragment instance) {
    // Each provider is called on every injection, so whether fragments share these instances
    // depends on how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectAppNavigator(instance, navigatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAnalyticsString(instance, analyticsStringsProvider.get());
  }

  public static void injectPresenter(
      LiveOrdersFragment instance, OrderingContract.OrderingPresenter presenter) {
    // These are direct field writes, so the fields of LiveOrdersFragment must be visible within
    // this package.
    instance.presenter = presenter;
  }

  public static void injectAppNavigator(
      LiveOrdersFragment instance, Navigator navigator) {
    instance.appNavigator = navigator;
  }

  public static void injectAnalytics(
      LiveOrdersFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalyticsString(
      LiveOrdersFragment instance, AnalyticsStrings2 analyticsStrings) {
    instance.analyticsString = analyticsStrings;
  }
}
