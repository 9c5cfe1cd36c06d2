/*
 * Dagger factory for VouchersContract.View: each get takes the fragment from its provider and
 * passes it through VouchersModule.provideView, rejecting a null result with a
 * NullPointerException.
 */
package com.norrarex.wallet.loyaltyvoucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VouchersModule_ProvideViewFactory implements Factory {

  private VouchersModule module;

  private Provider<VouchersLoyaltyFragment> fragment;

  @Override
  public Object get() {
    return this.provideView();
  }

  public VouchersContract.View provideView() {
    return provideInstance(this.module, this.fragment);
  }

  public static VouchersContract.View provideInstance(VouchersModule module, Provider<VouchersLoyaltyFragment> fragment) {
    return proxyProvideView(module, fragment.get());
  }

  public static VouchersContract.View proxyProvideView(VouchersModule module, VouchersLoyaltyFragment fragment) {
    // provideView returns the fragment itself, so the presenter's view and the injected fragment
    // are the same object.
    return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
