/*
 * Dagger factory for OrderingStrings. Each get() takes a Context from its provider and passes it
 * to OrderingModule.provideOrderingStrings, which builds a new LiveOrdersStrings each call.
 */
package com.norrarex.ordering.list;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderingStringsFactory implements Factory<OrderingStrings> {
  private OrderingModule module;
  private Provider<Context> contextProvider;

  @Override
  public OrderingStrings get() {
    return getOrderingStrings();
  }

  public OrderingStrings getOrderingStrings() {
    return provideOrderingStringsFromProvider(module, contextProvider);
  }

  public static OrderingStrings provideOrderingStringsFromProvider(
      OrderingModule module, Provider<Context> contextProvider) {
    return provideOrderingStringsFor(module, contextProvider.get());
  }

  public static OrderingStrings provideOrderingStringsFor(
      OrderingModule module, Context context) {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideOrderingStrings(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
