/*
 * Dagger factory for the mapper that turns OrderListOrder values into LiveOrderItem rows. Each
 * get() call resolves the app config and status strings from their providers at that moment and
 * passes them to OrderingModule.provideOrderItemMapper, which builds a new mapper every time. A
 * null result is rejected. The static helpers run the same steps from ready providers or from
 * ready values.
 */
package com.norrarex.ordering.list;

import com.norrarex.lib.io.model.yoyo.OrderListOrder;
import com.norrarex.ordering.OrderStatusStrings;
import com.norrarex.ordering.liveOrders.model.LiveOrderItem;
import com.norrarex.norrarex.OrderItemMapper;
import com.norrarex.norrarex.services.AppConfigService2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderItemMapperFactory implements Factory<OrderItemMapper<OrderListOrder, LiveOrderItem>> {
  private OrderingModule module;
  private Provider<AppConfigService2> appConfigProvider;
  private Provider<OrderStatusStrings> statusStringsProvider;

  @Override
  public OrderItemMapper<OrderListOrder, LiveOrderItem> get() {
    return getOrderItemMapper();
  }

  public OrderItemMapper<OrderListOrder, LiveOrderItem> getOrderItemMapper() {
    return provideOrderItemMapperFromProviders(module, appConfigProvider, statusStringsProvider);
  }

  public static OrderItemMapper<OrderListOrder, LiveOrderItem> provideOrderItemMapperFromProviders(
      OrderingModule module, Provider<AppConfigService2> appConfigProvider,
      Provider<OrderStatusStrings> statusStringsProvider) {
    // Both providers are asked for a value on each call, before the module method runs.
    return provideOrderItemMapperFor(module, appConfigProvider.get(), statusStringsProvider.get());
  }

  public static OrderItemMapper<OrderListOrder, LiveOrderItem> provideOrderItemMapperFor(
      OrderingModule module, AppConfigService2 appConfigService,
      OrderStatusStrings statusStringsProvider) {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null; otherwise the mapper is returned as is.
    return Preconditions.checkNotNull(module.provideOrderItemMapper(
        appConfigService,
        statusStringsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
