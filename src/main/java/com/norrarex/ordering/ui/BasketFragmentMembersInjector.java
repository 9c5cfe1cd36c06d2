/*
 * Uses the same pattern as the other fragment injectors here. injectMembers goes through
 * injectFields, which takes one value from each of seven providers and writes it into
 * BasketFragment through a static setter for each field. Because the setters assign fields
 * directly, those BasketFragment fields must be reachable from this package.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.SwipeCallbackFactory;
import com.norrarex.ordering.basket.BasketContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.AnalyticsStringValueService;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BasketFragment's fields.
 */
public final class BasketFragmentMembersInjector implements MembersInjector<BasketFragment> {

  @Override
  public void injectMembers(BasketFragment fragment) {
    injectFields(fragment);
  }

  public void injectFields(BasketFragment instance) {
    // Each provider's get runs once per injected fragment. No setter depends on another, so the
    // order of these lines does not affect the outcome.
    setOrderingActivityInterface(instance, this.orderingActivityInterfaceProvider.get());
    setPresenter(instance, this.presenterProvider.get());
    setZendeskService(instance, this.zendeskServiceProvider.get());
    setAnalytics(instance, this.analyticsProvider.get());
    setAnalyticsStringService(instance, this.analyticsStringServiceProvider.get());
    setAnalyticsStringValueService(instance, this.analyticsStringValueServiceProvider.get());
    setItemTouchInterface(instance, this.itemTouchInterfaceProvider.get());
  }

  public static void setOrderingActivityInterface(BasketFragment instance, OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;

  }

  public static void setPresenter(BasketFragment instance, BasketContract.Presenter presenter) {
    instance.presenter = presenter;

  }

  public static void setZendeskService(BasketFragment instance, SupportService zendeskService) {
    instance.zendeskService = zendeskService;

  }

  public static void setAnalytics(BasketFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;

  }

  public static void setAnalyticsStringService(BasketFragment instance, AnalyticsStringService analyticsStringService) {
    instance.analyticsStringService = analyticsStringService;

  }

  public static void setAnalyticsStringValueService(BasketFragment instance, AnalyticsStringValueService analyticsStringValueService) {
    instance.analyticsStringValueService = analyticsStringValueService;

  }

  /**
   * The value is a SwipeCallbackFactory, stored under the field name itemTouchInterface.
   */
  public static void setItemTouchInterface(BasketFragment instance, SwipeCallbackFactory itemTouchInterface) {
    instance.itemTouchInterface = itemTouchInterface;

  }


  /**
   * One provider per injected field, read afresh on each injectFields call.
   */
  private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
  private Provider<BasketContract.Presenter> presenterProvider;
  private Provider<SupportService> zendeskServiceProvider;
  private Provider<AnalyticsTracker> analyticsProvider;
  private Provider<AnalyticsStringService> analyticsStringServiceProvider;
  private Provider<AnalyticsStringValueService> analyticsStringValueServiceProvider;
  private Provider<SwipeCallbackFactory> itemTouchInterfaceProvider;
}
