/*
 * Maps each bottom navigation tab selection to one analytics event. Every track method takes an
 * event name from the injected AnalyticsStrings2 and passes it to AnalyticsTracker.trackEvent.
 * Only the second tab's event depends on configuration, and AppConfigService is read at each call
 * rather than once at construction.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavAnalyticsTracker implements BottomNavAnalytics
{
  private final AnalyticsTracker analytics;
  private final AppConfigService appConfigService;
  private final AnalyticsStrings2 analyticsStringValue;

  @Inject
  public BottomNavAnalyticsTracker(AnalyticsTracker analytics, AppConfigService appConfigService, AnalyticsStrings2 analyticsStringValue)
  {
    // Each null check throws at construction, with an exception naming the parameter, so the track
    // methods never need to check these fields.
    Intrinsics.checkParameterIsNotNull(analytics, "analytics");
    Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
    Intrinsics.checkParameterIsNotNull(analyticsStringValue, "analyticsStringValue");
    this.analytics = analytics;
    this.appConfigService = appConfigService;
    this.analyticsStringValue = analyticsStringValue;
  }

  @Override
  public void trackFirstTab()
  {
    analytics.trackEvent(analyticsStringValue.getBottomNavHome());
  }

  @Override
  public void trackConditionalTab()
  {
    // The flag is read on every call, so a config change switches between the places and stores
    // event names without rebuilding the tracker.
    analytics.trackEvent(appConfigService.isConditionalTabEnabled() ? analyticsStringValue.getBottomNavPlaces() : analyticsStringValue.getBottomNavStores());
  }

  @Override
  public void trackThirdTab()
  {
    analytics.trackEvent(analyticsStringValue.getBottomNavActivity());
  }

  @Override
  public void trackFourthTab()
  {
    analytics.trackEvent(analyticsStringValue.getBottomNavSettings());
  }

  @Override
  public void trackFifthTab()
  {
    analytics.trackEvent(analyticsStringValue.getBottomNavWallet());
  }
}
