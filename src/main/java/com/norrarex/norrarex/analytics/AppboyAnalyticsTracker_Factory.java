/*
 * Dagger factory for AppboyAnalyticsTracker. get, createAppboyTracker and provideInstance all end
 * in a new tracker built from a Context fetched from the provider at that moment, so each get
 * yields a fresh instance and nothing is cached here.
 */
package com.norrarex.norrarex.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppboyAnalyticsTracker_Factory implements Factory<AppboyAnalyticsTracker> {
  private final Provider<Context> contextProvider;

  public AppboyAnalyticsTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppboyAnalyticsTracker get() {
    return createAppboyTracker();
  }

  public static AppboyAnalyticsTracker_Factory create(Provider<Context> contextProvider) {
    return new AppboyAnalyticsTracker_Factory(contextProvider);
  }

  public static AppboyAnalyticsTracker provideInstance(Provider<Context> contextProvider) {
    return new AppboyAnalyticsTracker(contextProvider.get());
  }

  public AppboyAnalyticsTracker createAppboyTracker() {
    return provideInstance(contextProvider);
  }
}
