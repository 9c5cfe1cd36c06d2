/*
 * Supplies the voucher offers View2 by resolving the voucher list fragment and returning it
 * through the module's provideView, with a null check on the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.voucheroffers.VoucherOffersContract;
import com.norrarex.norrarex.ui.fragments.VoucherListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetailerAnalyticsViewFactory implements Factory<VoucherOffersContract.View2> {
  private RetailerAnalyticsModule module;

  private javax.inject.Provider<VoucherListFragment> fragmentProvider;

  @Override
  public VoucherOffersContract.View2 get() {
    return createView(this.module, this.fragmentProvider);
  }

  public static VoucherOffersContract.View2 createView(RetailerAnalyticsModule module,
      javax.inject.Provider<VoucherListFragment> fragmentProvider) {
    // The fragment provider is asked on each call; no instance is kept here.
    return proxyProvideView(module, fragmentProvider.get());
  }

  public static VoucherOffersContract.View2 proxyProvideView(RetailerAnalyticsModule instance,
      VoucherListFragment fragment) {
    // A null from provideView becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
