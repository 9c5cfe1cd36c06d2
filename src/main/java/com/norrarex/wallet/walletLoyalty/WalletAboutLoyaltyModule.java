package com.norrarex.wallet.walletLoyalty;

import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import dagger.Module;
import dagger.Provides;
import kotlin.e.b.k;

@Module
public final class WalletAboutLoyaltyModule {

    @Provides
    public final WalletLoyaltyContract.LoyaltyPresenter providePresenter(final WalletAboutLoyaltyActivity activity, final RetailerLoyaltyApi loyaltyRequester, final KeyValueStore sharedPreferenceService, final SessionStore securedPreferenceService) {
        k.b(activity, "activity");
        k.b(loyaltyRequester, "loyaltyRequester");
        k.b(sharedPreferenceService, "sharedPreferenceService");
        k.b(securedPreferenceService, "securedPreferenceService");
        // The activity serves both as the view and, through observeEvents, as the lifecycle
        // stream. A new presenter is built on every call.
        return new LoyaltyPresenterImpl(activity, activity.observeEvents(), loyaltyRequester, sharedPreferenceService, securedPreferenceService);
    }
}
