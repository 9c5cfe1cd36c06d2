/*
 * Dagger factory for VoucherDetailView. get takes a VoucherFragment from its provider and returns
 * the module's provideView result, which is that same fragment. Dagger's Preconditions rejects a
 * null result, and the provider is read on each call.
 */
package com.norrarex.wallet.voucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherDetailViewFactory implements Factory<VoucherDetailView> {
  private VoucherDetailPresenterModule module;

  private Provider<VoucherFragment> fragmentProvider;

  @Override
  public VoucherDetailView get() {
    return createView();
  }

  public VoucherDetailView createView() {
    return createView(module, fragmentProvider);
  }

  public static VoucherDetailView createView(VoucherDetailPresenterModule module, Provider<VoucherFragment> fragmentProvider) {
    return provideView(module, fragmentProvider.get());
  }

  public static VoucherDetailView provideView(VoucherDetailPresenterModule instance, VoucherFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
