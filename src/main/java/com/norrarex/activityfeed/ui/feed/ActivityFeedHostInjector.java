/*
 * Fills the presenter and analytics fields of an ActivityContentFragment from two providers.
 * injectMembers casts the untyped target and passes it to injectAll. injectAll calls get() on each
 * provider once per injection and hands the results to the static setters, which write the
 * fragment's fields directly and can also be called on their own.
 */
package com.norrarex.activityfeed.ui.feed;

public final class ActivityFeedHostInjector implements dagger.MembersInjector {
  private javax.inject.Provider<com.norrarex.norrarex.activityfeed.ActivityContract.ActivityPresenter> presenterProvider;

  private javax.inject.Provider<com.norrarex.norrarex.analytics.AnalyticsTracker> analyticsProvider;

  @Override
  public void injectMembers(
      Object target) {
    // A target that is not an ActivityContentFragment makes this cast throw ClassCastException.
    injectAll((com.norrarex.activityfeed.ui.feed.ActivityContentFragment) target);
  }

  public void injectAll(com.norrarex.activityfeed.ui.feed.ActivityContentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(com.norrarex.activityfeed.ui.feed.ActivityContentFragment instance,
                                     com.norrarex.norrarex.activityfeed.ActivityContract.ActivityPresenter presenter){
    instance.presenter = presenter;
  }

  public static void injectAnalytics(com.norrarex.activityfeed.ui.feed.ActivityContentFragment instance,
                                     com.norrarex.norrarex.analytics.AnalyticsTracker analytics){
    instance.analytics = analytics;
  }
}
