/*
 * Dagger factory that produces the about-loyalty presenter. get delegates to provide, which passes
 * the module and its four providers to provideFromProviders. That method resolves each provider
 * once and calls provideChecked, which asks WalletAboutLoyaltyModule.providePresenter for the
 * instance. The static helpers let the same chain run without a factory instance.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletAboutLoyaltyPresenterFactory implements dagger.internal.Factory {
    private WalletAboutLoyaltyModule module;
    private Provider<WalletAboutLoyaltyActivity> activityProvider;
    private Provider<RetailerLoyaltyApi> loyaltyRequesterProvider;
    private Provider<KeyValueStore> sharedPreferenceServiceProvider;
    private Provider<SessionStore> securedPreferenceServiceProvider;

  @Override
  public WalletLoyaltyContract.LoyaltyPresenter get() {
    return provide();
  }

    public WalletLoyaltyContract.LoyaltyPresenter provide() {
        return provideFromProviders(module, activityProvider, loyaltyRequesterProvider, sharedPreferenceServiceProvider, securedPreferenceServiceProvider);
    }

    public static WalletLoyaltyContract.LoyaltyPresenter provideFromProviders(WalletAboutLoyaltyModule module, Provider<WalletAboutLoyaltyActivity> activityProvider, Provider<RetailerLoyaltyApi> loyaltyRequesterProvider, Provider<KeyValueStore> sharedPreferenceServiceProvider, Provider<SessionStore> securedPreferenceServiceProvider) {
        // Providers are resolved in argument order: activity, loyalty API, key-value store,
        // session store.
        return provideChecked(module, activityProvider.get(), loyaltyRequesterProvider.get(), sharedPreferenceServiceProvider.get(), securedPreferenceServiceProvider.get());
    }

  public static WalletLoyaltyContract.LoyaltyPresenter provideChecked(WalletAboutLoyaltyModule module, WalletAboutLoyaltyActivity activity, RetailerLoyaltyApi loyaltyRequester, KeyValueStore sharedPreferenceService, SessionStore securedPreferenceService) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // because the provides method is not marked nullable.
    return Preconditions.checkNotNull(module.providePresenter(activity, loyaltyRequester, sharedPreferenceService, securedPreferenceService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
