/*
 * Dagger factory for the VoucherFragment lifecycle event stream. get takes a fragment from its
 * provider and calls the module's provideLifecycle, which returns fragment.observeEvents().
 * Dagger's Preconditions rejects a null stream with the standard @Provides message. The fragment
 * provider is read on every call.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherDetailLifecycleFactory implements Factory<io.reactivex.Observable<Lifecycle.Event>> {
  private VoucherDetailPresenterModule module;

  private Provider<VoucherFragment> fragmentProvider;

  @Override
  public io.reactivex.Observable<Lifecycle.Event> get() {
    return createLifecycle();
  }

  public io.reactivex.Observable<Lifecycle.Event> createLifecycle() {
    return createLifecycle(module, fragmentProvider);
  }

  public static io.reactivex.Observable<Lifecycle.Event> createLifecycle(
      VoucherDetailPresenterModule module, Provider<VoucherFragment> fragmentProvider) {
    return provideLifecycle(module, fragmentProvider.get());
  }

  public static io.reactivex.Observable<Lifecycle.Event> provideLifecycle(
      VoucherDetailPresenterModule instance, VoucherFragment fragment) {
    return Preconditions.checkNotNull(instance.provideLifecycle(fragment),"Cannot return null from a non-@Nullable "+"@Provides method");
  }
}
