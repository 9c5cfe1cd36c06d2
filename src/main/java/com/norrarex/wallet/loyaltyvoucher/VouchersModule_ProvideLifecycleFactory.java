/*
 * Dagger factory for the lifecycle stream. get takes the fragment from its provider and calls
 * VouchersModule.provideLifecycle. Preconditions.checkNotNull throws a NullPointerException if
 * that returns null, because the method is not marked @Nullable.
 */
package com.norrarex.wallet.loyaltyvoucher;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VouchersModule_ProvideLifecycleFactory implements Factory {

  private VouchersModule module;

  private Provider<VouchersLoyaltyFragment> fragment;

  @Override
  public Object get() {
    return this.provideLifecycle();
  }

  public io.reactivex.Observable<Lifecycle.Event> provideLifecycle() {
    return provideInstance(this.module, this.fragment);
  }

  public static io.reactivex.Observable<Lifecycle.Event> provideInstance(VouchersModule module, Provider<VouchersLoyaltyFragment> fragment) {
    // Each get asks the provider for the fragment again; this factory caches nothing.
    return proxyProvideLifecycle(module, fragment.get());
  }

  public static io.reactivex.Observable<Lifecycle.Event> proxyProvideLifecycle(VouchersModule module, VouchersLoyaltyFragment fragment) {
    return Preconditions.checkNotNull(module.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
