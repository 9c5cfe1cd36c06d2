/*
 * Dagger members injector for AddNotesFragment that fills its four injected fields. injectMembers
 * takes one value from each provider and passes it to a static setter that writes the matching
 * fragment field directly. The order is presenter, activity interface, analytics tracker, then
 * string service. Each static setter can also be called alone to set a single field.
 */
package com.norrarex.ordering.ui;

import dagger.MembersInjector;

import com.norrarex.ordering.voucherprompt.VoucherPromptContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import javax.inject.Provider;

public final class AddNotesFragmentMembersInjector implements MembersInjector<AddNotesFragment> {
  private Provider<VoucherPromptContract.Presenter> presenterProvider;

  private Provider<OrderingActivityInterface> activityInterfaceProvider;

  private Provider<AnalyticsTracker> trackerProvider;

  private Provider<AnalyticsStringService> resourceHelperProvider;

  @Override
  public void injectMembers(AddNotesFragment instance) {
    // Each provider is queried once per injectMembers call, so the fragment keeps whatever
    // instance that provider returned at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectActivityInterface(instance, activityInterfaceProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static void injectPresenter(AddNotesFragment instance, VoucherPromptContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActivityInterface(AddNotesFragment instance,
      OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;
  }

  public static void injectTracker(AddNotesFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectResourceHelper(AddNotesFragment instance,
      AnalyticsStringService analyticsStringService) {
    instance.analyticsStringService = analyticsStringService;
  }
}
