/*
 * Dagger factory for the order list view. get() asks the provider for the live orders fragment and
 * returns it through OrderingModule.provideOrderingView, so the view is the fragment itself.
 */
package com.norrarex.ordering.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderingViewFactory implements Factory<OrderingContract.OrderingView> {
  private OrderingModule module;
  private Provider<LiveOrdersFragment> fragmentProvider;

  @Override
  public OrderingContract.OrderingView get() {
    return getOrderingView();
  }

  public OrderingContract.OrderingView getOrderingView() {
    return provideOrderingViewFromProvider(module, fragmentProvider);
  }

  public static OrderingContract.OrderingView provideOrderingViewFromProvider(
      OrderingModule module, Provider<LiveOrdersFragment> fragmentProvider) {
    return provideOrderingViewFor(module, fragmentProvider.get());
  }

  public static OrderingContract.OrderingView provideOrderingViewFor(
      OrderingModule module, LiveOrdersFragment fragment) {
    // checkNotNull rejects a null result with a NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideOrderingView(fragment), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
