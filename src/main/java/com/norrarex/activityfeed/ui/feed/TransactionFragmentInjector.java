/*
 * Fills the activityMessagesPresenter and analytics fields of an ActivityMessagesFragment from a
 * CompetitionPresenter provider and an AnalyticsTracker provider. injectMembers casts the untyped
 * target and calls injectAll, which takes one value from each provider per call and writes it
 * through the static setters.
 */
package com.norrarex.activityfeed.ui.feed;

public final class TransactionFragmentInjector implements dagger.MembersInjector {
  private javax.inject.Provider<com.norrarex.norrarex.activityfeed.CompetitionContract.CompetitionPresenter> presenterProvider;

  private javax.inject.Provider<com.norrarex.norrarex.analytics.AnalyticsTracker> analyticsProvider;

  @Override
  public void injectMembers(
      Object target) {
    // Any target that is not an ActivityMessagesFragment makes this cast throw ClassCastException.
    injectAll((com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment) target);
  }

  public void injectAll(com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment instance,
                                     com.norrarex.norrarex.activityfeed.CompetitionContract.CompetitionPresenter presenter){
    instance.activityMessagesPresenter = presenter;
  }

  public static void injectAnalytics(com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment instance,
                                     com.norrarex.norrarex.analytics.AnalyticsTracker analytics){
    instance.analytics = analytics;
  }
}
