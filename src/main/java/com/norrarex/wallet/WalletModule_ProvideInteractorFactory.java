/*
 * Dagger factory that yields a WalletRepository on each get(). It resolves the app config and
 * voucher API providers, passes them to WalletModule.provideInteractor and rejects a null result.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.norrarex.services.AppConfigServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_ProvideInteractorFactory implements Factory {
   private WalletModule module;
   private Provider<AppConfigServiceInterface> appConfigServiceProvider;
   private Provider<VoucherApi> voucherRequesterProvider;

   public WalletRepository provideInteractor() {
      return provideInteractorFromProviders(this.module, this.appConfigServiceProvider, this.voucherRequesterProvider);
   }

   @Override
   public Object get() {
      return this.provideInteractor();
   }

   public static WalletRepository provideInteractorFromProviders(WalletModule module, Provider<AppConfigServiceInterface> appConfigServiceProvider, Provider<VoucherApi> voucherRequesterProvider) {
      // Both providers are queried on every call, so each get() builds a fresh repository.
      return provideInteractorInstance(module, appConfigServiceProvider.get(), voucherRequesterProvider.get());
   }

   public static WalletRepository provideInteractorInstance(WalletModule module, AppConfigServiceInterface appConfigService, VoucherApi voucherRequester) {
      // A null from the module makes checkNotNull throw a NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideInteractor(appConfigService, voucherRequester), "Cannot return null from a non-@Nullable @Provides method");
   }
}
