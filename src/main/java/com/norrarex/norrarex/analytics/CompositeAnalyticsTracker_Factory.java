/*
 * Dagger factory for CompositeAnalyticsTracker. create only wraps the provider. Each get goes
 * through provideTrackers to the static provideInstance, which fetches the current Set of
 * AnalyticsTracker and passes it to a new CompositeAnalyticsTracker.
 */
package com.norrarex.norrarex.analytics;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class CompositeAnalyticsTracker_Factory implements Factory<CompositeAnalyticsTracker> {
  private final Provider<Set<AnalyticsTracker>> trackersProvider;

  public CompositeAnalyticsTracker_Factory(Provider<Set<AnalyticsTracker>> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public CompositeAnalyticsTracker get() {
    return provideTrackers();
  }

  public static CompositeAnalyticsTracker_Factory create(
      Provider<Set<AnalyticsTracker>> trackersProvider) {
    return new CompositeAnalyticsTracker_Factory(trackersProvider);
  }

  public static CompositeAnalyticsTracker provideInstance(Provider<Set<AnalyticsTracker>> trackersProvider) {
    return new CompositeAnalyticsTracker(trackersProvider.get());
  }

  public CompositeAnalyticsTracker provideTrackers() {
    return provideInstance(trackersProvider);
  }
}
