/*
 * Dagger module that builds the about-loyalty presenter for WalletAboutLoyaltyActivity, after null
 * checks on every argument.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class WalletAboutLoyaltyModule {

    @Provides
    public final WalletLoyaltyContract.LoyaltyPresenter providePresenter(final WalletAboutLoyaltyActivity activity, final RetailerLoyaltyApi loyaltyRequester, final KeyValueStore sharedPreferenceService, final SessionStore securedPreferenceService) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(loyaltyRequester, "loyaltyRequester");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceService, "sharedPreferenceService");
        Intrinsics.checkParameterIsNotNull(securedPreferenceService, "securedPreferenceService");
        // The activity serves as the view and, through observeEvents, as the lifecycle stream that
        // the presenter binds its requests to. A new LoyaltyPresenterImpl is built on every call.
        return new LoyaltyPresenterImpl(activity, activity.observeEvents(), loyaltyRequester, sharedPreferenceService, securedPreferenceService);
    }
}
