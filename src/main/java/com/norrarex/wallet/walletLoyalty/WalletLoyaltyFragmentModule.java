/*
 * Dagger module that builds the presenter for WalletLoyaltyFragment, after null checks on every
 * argument.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class WalletLoyaltyFragmentModule {

    @Provides
    public final AboutLoyaltyPresenter providePresenter(
            WalletLoyaltyFragment fragment,
            SessionStore securedPreferenceService,
            PaymentCardsDataSource cardsInteractor,
            KeyValueStore sharedPreferenceServiceInterface) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(securedPreferenceService, "securedPreferenceService");
        Intrinsics.checkParameterIsNotNull(cardsInteractor, "cardsInteractor");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceServiceInterface, "sharedPreferenceServiceInterface");
        // The fragment serves as the view and, through observeEvents, as the lifecycle stream. The
        // session store, payment-card source and key-value store pass straight through. A new
        // LoyaltyPresenter is created on every call and returned as an AboutLoyaltyPresenter.
        return new LoyaltyPresenter(fragment, fragment.observeEvents(), securedPreferenceService, cardsInteractor, sharedPreferenceServiceInterface);
    }
}
