/*
 * Fills the fragment injector, analytics tracker and bottom navigator fields of a
 * MyActivityFragment. The three providers arrive through the constructor. injectMembers casts its
 * untyped target and calls injectAll, which takes one value from each provider in a fixed order
 * and writes it through the matching static setter.
 */
package com.norrarex.activityfeed.ui.feed;

public final class MyActivityFragmentInjector implements dagger.MembersInjector {
  private javax.inject.Provider<dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>> fragmentInjectorProvider;

  private javax.inject.Provider<com.norrarex.norrarex.analytics.AnalyticsTracker> analyticsProvider;

  private javax.inject.Provider<com.norrarex.norrarex.activitymodules.Navigator> bottomNavigationProvider;

  /**
   * Stores the providers without calling them, so values are requested only when a fragment is
   * injected.
   */
  public MyActivityFragmentInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>> fragmentInjectorProvider, javax.inject.Provider<com.norrarex.norrarex.analytics.AnalyticsTracker> analyticsProvider, javax.inject.Provider<com.norrarex.norrarex.activitymodules.Navigator> bottomNavigationProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.bottomNavigationProvider = bottomNavigationProvider;
  }

  @Override
  public void injectMembers(
      Object target) {
    // A target of any other type throws ClassCastException here.
    injectAll((com.norrarex.activityfeed.ui.feed.MyActivityFragment) target);
  }

  /**
   * Each provider's get() runs once per call, so a provider that builds new objects gives every
   * fragment its own instance.
   */
  public void injectAll(com.norrarex.activityfeed.ui.feed.MyActivityFragment instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectBottomNavigation(instance, bottomNavigationProvider.get());
  }

  public static void injectFragmentInjector(com.norrarex.activityfeed.ui.feed.MyActivityFragment instance,
                                            dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectAnalytics(com.norrarex.activityfeed.ui.feed.MyActivityFragment instance,
                                     com.norrarex.norrarex.analytics.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectBottomNavigation(com.norrarex.activityfeed.ui.feed.MyActivityFragment instance,
                                            com.norrarex.norrarex.activitymodules.Navigator bottomNavigation) {
    instance.bottomNavigation = bottomNavigation;
  }
}
