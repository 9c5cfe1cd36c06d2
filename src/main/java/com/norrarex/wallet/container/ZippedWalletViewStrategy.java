/*
 * Decides the wallet screen by pairing each user-details emission with the matching
 * experiment-flag emission and mapping each pair to one view event. walletViewEvents zips the
 * interactor's two streams and calls toViewEvent for each pair. Any error is replaced with a
 * CardNotLinked whose flag is false. The key-value store is read for every pair and may be written
 * when the NorraRex screen is chosen.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ZippedWalletViewStrategy implements WalletViewStrategy {
    private final AppConfigService2 appConfigService;
    private final WalletContainerInteractor interactor;
    private final ExperimentService experiment;
    private final KeyValueStore preferenceService;

    @Override
    public Observable<WalletViewEvent> walletViewEvents() {
        Observable<WalletUserDetails> userDetails = this.interactor.getUserDetails();
        Observable<Boolean> experimentEnabled = this.interactor.getExperimentEnabled();
        BiFunction<WalletUserDetails, Boolean, WalletViewEvent> zipper = new BiFunction<WalletUserDetails, Boolean, WalletViewEvent>() {
            @Override
            public final WalletViewEvent apply(WalletUserDetails t, Boolean u) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                Intrinsics.checkParameterIsNotNull(u, "u");
                return ZippedWalletViewStrategy.this.toViewEvent(t, u.booleanValue());
            }
        };
        // zipWith pairs items by position, so the output ends when either stream completes; an
        // error ends the stream after one CardNotLinked.
        Observable<WalletViewEvent> withErrorHandling = userDetails.zipWith(experimentEnabled, zipper).onErrorReturn(CardNotLinkedErrorFunction.instance);
        Intrinsics.checkExpressionValueIsNotNull(withErrorHandling, "interactor.getUserDetail…eturn { CardNotLinked() }");
        return withErrorHandling;
    }

    private final void storeFavoritedCardId(PaymentCard paymentCard) {
        // Writes only if no favourite id is stored yet; isBlank counts an empty or whitespace-only
        // value as unset, so an existing id is kept.
        if (StringsKt.isBlank(this.preferenceService.getString("card_favorited_id")) && paymentCard != null) {
            this.preferenceService.putString("card_favorited_id", paymentCard.getId());
        }
    }

    private final WalletViewEvent toViewEvent(WalletUserDetails walletUserDetails, boolean experimentEnabled) {
        // Both loyalty values are read before branching, even when the first branch returns.
        boolean loyaltyEnabled = this.appConfigService.isLoyaltyEnabled();
        boolean loyaltyFavorite = Intrinsics.areEqual(this.preferenceService.getString("favorite_payment_method"), "payment_method_loyalty");
        // With no card, an enabled experiment gives CardNotLinked(true) and a disabled one gives
        // the loyalty wallet.
        if (walletUserDetails.getPaymentCard() == null && experimentEnabled) {
            return new CardNotLinked(Boolean.valueOf(experimentEnabled));
        } else if (walletUserDetails.getPaymentCard() == null && !experimentEnabled || loyaltyEnabled && loyaltyFavorite) {
            return LoyaltyWalletEvent.INSTANCE;
        } else if (isEligibleForLoyalty(this.experiment, walletUserDetails)) {
            return AddCardEvent.INSTANCE;
        }
        // The card is non-null here, because both null-card cases have already returned.
        storeFavoritedCardId(walletUserDetails.getPaymentCard());
        return NorraRexEvent.INSTANCE;
    }

    private final boolean isEligibleForLoyalty(ExperimentService experimentService, WalletUserDetails walletUserDetails) {
        // Eligible only when the experiment is on and a user is present but unverified; a null
        // user never qualifies.
        if (experimentService.isPhoneVerificationEnabled()) {
            User user = walletUserDetails.getUser();
            if (user != null && AbTestKt.isPhoneVerificationNotVerified(user)) {
                return true;
            }
        }
        return false;
    }

    public ZippedWalletViewStrategy(WalletContainerInteractor interactor, ExperimentService experiment, AppConfigService2 appConfigServiceInterface, KeyValueStore preferenceServiceInterface) {
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(experiment, "experiment");
        Intrinsics.checkParameterIsNotNull(appConfigServiceInterface, "appConfigServiceInterface");
        Intrinsics.checkParameterIsNotNull(preferenceServiceInterface, "preferenceServiceInterface");
        this.interactor = interactor;
        this.experiment = experiment;
        this.appConfigService = appConfigServiceInterface;
        this.preferenceService = preferenceServiceInterface;
    }
}
