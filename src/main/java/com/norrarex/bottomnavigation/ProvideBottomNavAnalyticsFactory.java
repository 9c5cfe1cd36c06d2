/*
 * Produces BottomNavAnalytics for the dependency graph. It pulls the tracker, config service and
 * strings from their providers and passes them to BottomNavModule.provideBottomNavAnalytics. get
 * delegates to createInstance. The static createInstance and proxy methods let callers supply the
 * module with either providers or plain values.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBottomNavAnalyticsFactory implements Factory
{
  private BottomNavModule module;
  private Provider<AnalyticsTracker> analyticsProvider;
  private Provider<AppConfigService> appConfigServiceProvider;
  private Provider<AnalyticsStrings2> analyticsStringValueProvider;

  public Object get()
  {
    return createInstance();
  }

  public BottomNavAnalytics createInstance()
  {
    return createInstance(this.module, this.analyticsProvider, this.appConfigServiceProvider, this.analyticsStringValueProvider);
  }

  public static BottomNavAnalytics createInstance(BottomNavModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<AppConfigService> appConfigServiceProvider, Provider<AnalyticsStrings2> analyticsStringValueProvider)
  {
    return proxyProvideBottomNavAnalytics(module, analyticsProvider.get(), appConfigServiceProvider.get(), analyticsStringValueProvider.get());
  }

  public static BottomNavAnalytics proxyProvideBottomNavAnalytics(BottomNavModule instance, AnalyticsTracker analytics, AppConfigService appConfigService, AnalyticsStrings2 analyticsStringValue)
  {
    // If the module returns null, this fails here with the given message instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideBottomNavAnalytics(analytics, appConfigService, analyticsStringValue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
