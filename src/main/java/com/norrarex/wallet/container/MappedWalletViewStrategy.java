/*
 * Turns each WalletUserDetails emitted by the interactor into one wallet view event. The screen is
 * chosen from the payment card, the phone-verification experiment, the loyalty flags and the
 * stored favourite payment method. walletViewEvents maps the interactor's stream through a
 * function reference to norraRexMapper, then replaces any error with NorraRexEvent. Mapping has a
 * side effect: when the NorraRex screen is chosen, the card id may be written to the key-value
 * store, so that store is read, and possibly written, on every emission.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

public final class MappedWalletViewStrategy implements WalletViewStrategy {
    private final WalletContainerInteractor interactor;
    private final ExperimentService experiment;
    private final AppConfigService2 appConfigService;
    private final KeyValueStore preferenceHelper;

    @Override
    public Observable<WalletViewEvent> walletViewEvents() {
        Observable<WalletUserDetails> userDetails = this.interactor.getUserDetails();

        // Kotlin-style function reference to norraRexMapper
        final class NorraRexMapperReference extends FunctionReference implements Function1 {
            NorraRexMapperReference(MappedWalletViewStrategy strategy) {
                super(1, strategy);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((WalletUserDetails) o);
            }

            public final WalletViewEvent invoke(WalletUserDetails p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                // receiver is the strategy bound in the constructor, so the private mapper runs on
                // this instance.
                return ((MappedWalletViewStrategy) receiver).norraRexMapper(p1);
            }

            @Override
            public final String getName() {
                return "norraRexMapper";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(MappedWalletViewStrategy.class);
            }

            @Override
            public final String getSignature() {
                return "norraRexMapper(Lcom/norrarex/wallet/walletContainer/WalletUserDetails;)Lcom/norrarex/wallet/walletContainer/WalletViewEvent;";
            }
        }
        // Reference to the private norraRexMapper, so map can call it for each emission.
        final Function1<WalletUserDetails,WalletViewEvent> norraRexMapper = new NorraRexMapperReference(this);

        Function<WalletUserDetails,WalletViewEvent> mapper = new FunctionMapper(norraRexMapper);
        // Any error upstream or in the mapper becomes one NorraRexEvent, and the stream then
        // completes.
        Observable<WalletViewEvent> result = (Observable<WalletViewEvent>) userDetails.map(mapper).onErrorReturn(WalletErrorFunction.instance);
        // Throws if result is null; the string only supplies the message.
        Intrinsics.checkExpressionValueIsNotNull(result, "interactor.getUserDetail\u2026.onErrorReturn { Wallet }");

        return result;
    }

    private final WalletViewEvent norraRexMapper(WalletUserDetails walletUserDetails) {
        // Branch order sets priority: no card comes first, then an unverified phone, then the
        // loyalty favourite. For example, a user with no card and an unverified phone still gets
        // CardNotLinked.
        if (walletUserDetails.getPaymentCard() == null) {
            // Mask 1 makes the flag false, so the card wallet is opened with false.
            return new CardNotLinked(null, 1, null);
        } else if (isEligibleForLoyalty(this.experiment, walletUserDetails)) {
            // An unverified phone under the experiment is routed to phone verification, through
            // AddCardEvent, before any loyalty or NorraRex screen.
            return AddCardEvent.INSTANCE;
        } else if ((this.experiment.isLoyaltyExperimentEnabled() || this.appConfigService.isLoyaltyEnabled()) && Intrinsics.areEqual(this.preferenceHelper.getString("favorite_payment_method"), "payment_method_loyalty")) {
            return LoyaltyWalletEvent.INSTANCE;
        }
        // Reached only with a non-null card, so the card's id is available to store as the
        // favourite.
        storeFavoritedCardId(walletUserDetails.getPaymentCard());
        return NorraRexEvent.INSTANCE;
    }

    private final void storeFavoritedCardId(PaymentCard paymentCard) {
        // Writes only when no favourite id is stored yet, so an existing id is never overwritten;
        // isBlank counts an empty or whitespace-only value as unset.
        if (StringsKt.isBlank(this.preferenceHelper.getString("card_favorited_id")) && paymentCard != null) {
            this.preferenceHelper.putString("card_favorited_id", paymentCard.getId());
        }
    }

    private final boolean isEligibleForLoyalty(ExperimentService experimentService, WalletUserDetails walletUserDetails) {
        // Both conditions must hold: the phone-verification experiment is on, and a user is
        // present but not verified. A null user is never eligible.
        if (experimentService.isPhoneVerificationEnabled()) {
            User user = walletUserDetails.getUser();
            if (user != null && AbTestKt.isPhoneVerificationNotVerified(user)) {
                return true;
            }
        }
        return false;
    }

    public MappedWalletViewStrategy(WalletContainerInteractor interactor, ExperimentService experiment, AppConfigService2 appConfigService, KeyValueStore preferenceHelper) {
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        Intrinsics.checkParameterIsNotNull(experiment, "experiment");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(preferenceHelper, "preferenceHelper");
        this.interactor = interactor;
        this.experiment = experiment;
        this.appConfigService = appConfigService;
        this.preferenceHelper = preferenceHelper;
    }
}
