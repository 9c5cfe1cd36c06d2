package com.norrarex.bottomnavigation;

/**
 * Reports a tap on each bottom navigation tab, first to fifth. BottomNavAnalyticsTracker
 * implements it.
 */
public interface BottomNavAnalytics
{
  void trackFirstTab();

  void trackConditionalTab();

  void trackThirdTab();

  void trackFourthTab();

  void trackFifthTab();
}
