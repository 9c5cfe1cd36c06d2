/*
 * Dagger factory for OrderStatusStrings. Each get() takes a Context from its provider and passes
 * it to OrderingModule.provideStatusStrings, which returns a new OrderStatusLabelProvider each
 * time.
 */
package com.norrarex.ordering.list;

import android.content.Context;

import com.norrarex.ordering.OrderStatusStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderStatusStringsFactory implements Factory<OrderStatusStrings> {
  private OrderingModule module;
  private Provider<Context> contextProvider;

  @Override
  public OrderStatusStrings get() {
    return getStatusStrings();
  }

  public OrderStatusStrings getStatusStrings() {
    return provideStatusStringsFromProvider(module, contextProvider);
  }

  public static OrderStatusStrings provideStatusStringsFromProvider(
      OrderingModule module, Provider<Context> contextProvider) {
    return provideStatusStringsFor(module, contextProvider.get());
  }

  public static OrderStatusStrings provideStatusStringsFor(OrderingModule module, Context context) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideStatusStrings(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
