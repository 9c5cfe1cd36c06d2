/*
 * Dagger factory for the wallet loyalty fragment's presenter. get calls provide, which hands the
 * module and its four providers to provideFromProviders. That method resolves each provider once
 * and passes the values to provideChecked, which calls
 * WalletLoyaltyFragmentModule.providePresenter. The static helpers run the same chain without a
 * factory instance.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletLoyaltyPresenterFactory implements dagger.internal.Factory {
    private WalletLoyaltyFragmentModule module;
    private Provider<WalletLoyaltyFragment> fragmentProvider;
    private Provider<SessionStore> securedPreferenceServiceProvider;
    private Provider<PaymentCardsDataSource> cardsInteractorProvider;
    private Provider<KeyValueStore> sharedPreferenceServiceProvider;

  @Override
  public AboutLoyaltyPresenter get() {
    return provide();
  }

    public AboutLoyaltyPresenter provide() {
        return provideFromProviders(module, fragmentProvider, securedPreferenceServiceProvider, cardsInteractorProvider, sharedPreferenceServiceProvider);
    }

    public static AboutLoyaltyPresenter provideFromProviders(WalletLoyaltyFragmentModule module, Provider<WalletLoyaltyFragment> fragmentProvider, Provider<SessionStore> securedPreferenceServiceProvider, Provider<PaymentCardsDataSource> cardsInteractorProvider, Provider<KeyValueStore> sharedPreferenceServiceProvider) {
        // Resolution order is fragment, session store, payment-card source, then key-value store,
        // matching the module method's parameter order.
        return provideChecked(module, fragmentProvider.get(), securedPreferenceServiceProvider.get(), cardsInteractorProvider.get(), sharedPreferenceServiceProvider.get());
    }

  public static AboutLoyaltyPresenter provideChecked(WalletLoyaltyFragmentModule module, WalletLoyaltyFragment fragment, SessionStore securedPreferenceService, PaymentCardsDataSource cardsInteractor, KeyValueStore sharedPreferenceService) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(module.providePresenter(fragment, securedPreferenceService, cardsInteractor, sharedPreferenceService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
