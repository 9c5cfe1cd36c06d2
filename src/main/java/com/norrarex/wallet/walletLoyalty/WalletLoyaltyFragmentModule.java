package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.paymentcard.PaymentCardsDataSource;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import dagger.Module;
import dagger.Provides;
import kotlin.e.b.k;

@Module
public final class WalletLoyaltyFragmentModule {

    @Provides
    public final AboutLoyaltyPresenter providePresenter(
            WalletLoyaltyFragment fragment,
            SessionStore securedPreferenceService,
            PaymentCardsDataSource cardsInteractor,
            KeyValueStore sharedPreferenceServiceInterface) {
        k.b(fragment, "fragment");
        k.b(securedPreferenceService, "securedPreferenceService");
        k.b(cardsInteractor, "cardsInteractor");
        k.b(sharedPreferenceServiceInterface, "sharedPreferenceServiceInterface");
        // The fragment is both the view and, through observeEvents, the lifecycle source. The
        // arguments follow the constructor's order, not this method's.
        return new AboutLoyaltyPresenterImpl(fragment, fragment.observeEvents(), securedPreferenceService, cardsInteractor, sharedPreferenceServiceInterface);
    }
}
