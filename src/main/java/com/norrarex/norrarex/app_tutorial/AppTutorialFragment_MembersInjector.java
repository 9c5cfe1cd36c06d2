/*
 * Fills AppTutorialFragment's public analytics field for Dagger: injectMembers calls
 * injectAnalytics, which takes a tracker from the provider and writes it through setAnalytics.
 */
package com.norrarex.norrarex.app_tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppTutorialFragment_MembersInjector implements MembersInjector<AppTutorialFragment> {
  public void injectMembers(AppTutorialFragment member) {
    this.injectAnalytics(member);
  }

  private Provider<TutorialAnalyticsContract.AnalyticsTracker> analyticsProvider;

  public AppTutorialFragment_MembersInjector(Provider<TutorialAnalyticsContract.AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public void injectAnalytics(AppTutorialFragment instance) {
    // Each call asks the provider again, so whether fragments share a tracker depends on how the
    // provider is scoped.
    setAnalytics(instance, analyticsProvider.get());
  }

  public static void setAnalytics(AppTutorialFragment instance,
                                  TutorialAnalyticsContract.AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
