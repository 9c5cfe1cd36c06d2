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
 * Fills BasketFragment's fields. Several setter names differ from the fields they write, so check
 * the field each one assigns.
 */
public final class OrderingFragmentInjector implements MembersInjector<BasketFragment> {

  @Override
  public void injectMembers(BasketFragment fragment) {
    injectFields(fragment);
  }

  /**
   * Every call asks each provider again and overwrites the current field values.
   */
  public void injectFields(BasketFragment instance) {
    setOrderingActivityInterface(instance, this.orderingActivityInterfaceProvider.get());
    setDeliveryPresenter(instance, this.deliveryPresenterProvider.get());
    setZendeskService(instance, this.zendeskServiceProvider.get());
    setAnalytics(instance, this.analyticsProvider.get());
    setAnalyticsStringService(instance, this.analyticsStringServiceProvider.get());
    setConfigService(instance, this.configServiceProvider.get());
    setOrderingNavigator(instance, this.orderingNavigatorProvider.get());
  }

  public static void setOrderingActivityInterface(BasketFragment instance, OrderingActivityInterface orderingActivityInterface) {
    instance.orderingActivityInterface = orderingActivityInterface;

  }

  /**
   * Writes the fragment's presenter field.
   */
  public static void setDeliveryPresenter(BasketFragment instance, BasketContract.Presenter presenter) {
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

  /**
   * Writes analyticsStringValueService, not a field named after config.
   */
  public static void setConfigService(BasketFragment instance, AnalyticsStringValueService configService) {
    instance.analyticsStringValueService = configService;

  }

  /**
   * Writes itemTouchInterface with the swipe callback factory.
   */
  public static void setOrderingNavigator(BasketFragment instance, SwipeCallbackFactory orderingNavigator) {
    instance.itemTouchInterface = orderingNavigator;

  }


  private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
  private Provider<BasketContract.Presenter> deliveryPresenterProvider;
  private Provider<SupportService> zendeskServiceProvider;
  private Provider<AnalyticsTracker> analyticsProvider;
  private Provider<AnalyticsStringService> analyticsStringServiceProvider;
  private Provider<AnalyticsStringValueService> configServiceProvider;
  private Provider<SwipeCallbackFactory> orderingNavigatorProvider;
}
