/*
 * Dagger factory for the stream of lifecycle events of the live orders fragment. Each get() call
 * asks the fragment provider for a fragment and returns that fragment's observeEvents() stream
 * through OrderingModule, rejecting a null result.
 */
package com.norrarex.ordering.list;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderingLifecycleFactory implements Factory<io.reactivex.Observable<Lifecycle.Event>> {
  private OrderingModule module;
  private Provider<LiveOrdersFragment> fragmentProvider;

  @Override
  public io.reactivex.Observable<Lifecycle.Event> get() {
    return getLifecycle();
  }

  public io.reactivex.Observable<Lifecycle.Event> getLifecycle() {
    return provideLifecycleFromProvider(module, fragmentProvider);
  }

  public static io.reactivex.Observable<Lifecycle.Event> provideLifecycleFromProvider(
      OrderingModule module, Provider<LiveOrdersFragment> fragmentProvider) {
    return provideLifecycle(module, fragmentProvider.get());
  }

  public static io.reactivex.Observable<Lifecycle.Event> provideLifecycle(OrderingModule module,
      LiveOrdersFragment fragment) {
    // checkNotNull throws a NullPointerException with this message when the module gives back
    // null.
    return Preconditions.checkNotNull(module.provideOrderingLifecycle(fragment), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
