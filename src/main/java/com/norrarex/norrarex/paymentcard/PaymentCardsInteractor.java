/*
 * Serves payment cards by combining PaymentSourceApi requests with subjects held in
 * LocalDataCache. getPaymentCards sends the payment-source request and then switches to the
 * filtered cards of the cached cards subject, while getCardsFromSubject reads that subject
 * directly with no request. The payment source and user are returned as the cache subjects
 * themselves. Parameter checks run before any request, so a null argument throws immediately.
 */
package com.norrarex.norrarex.paymentcard;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.PaymentSourceApi;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interactor that fetches payment cards from PaymentSourceApi and the cached payment source
 */
public final class PaymentCardsInteractor implements PaymentCardsDataSource {

    private final PaymentSourceApi cardsRequester;
    /**
     * Fixed tag passed as the first argument of the payment-source request.
     */
    private final String logTag;

    public PaymentCardsInteractor(PaymentSourceApi cardsRequester) {
        Intrinsics.checkParameterIsNotNull(cardsRequester, "cardsRequester");
        this.cardsRequester = cardsRequester;
        this.logTag = "PaymentCardsDataInteractor";
    }

    /**
     * The request result only triggers the switch: each emission is replaced by the cached subject
     * mapped through PaymentSourceFetcher, so subscribers see filtered cached cards, including
     * later subject updates.
     */
    @Override
    public Observable<List<PaymentCard>> getPaymentCards() {

        // Kotlin default-argument helper: mask 2 leaves the second parameter at its default
        Observable<List<PaymentCard>> cards = PaymentSourceApi.PaymentSourceApiDefaults
                .getPaymentSources$default(cardsRequester, logTag, null, 2, null)
                .flatMap(PaymentSourceFetcher.instance);

        Intrinsics.checkExpressionValueIsNotNull(cards, "cardsRequester\n        .\u2026cards.filteredCards() } }");
        return cards;
    }

    @Override
    public Observable<List<PaymentCard>> getPaymentCardsById(String paymentCardId) {
        Intrinsics.checkParameterIsNotNull(paymentCardId, "paymentCardId");
        return cardsRequester.getPaymentCards(paymentCardId);
    }

    @Override
    public Observable<PaymentSource> getPaymentSource() {
        return (Observable<PaymentSource>) LocalDataCache.INSTANCE.getCardsSubject();
    }

    @Override
    public Observable<User> getUser() {
        return (Observable<User>) LocalDataCache.INSTANCE.getUserSubject();
    }

    @Override
    public Observable<List<PaymentCard>> updateNickname(String cardId, String newNickname) {
        Intrinsics.checkParameterIsNotNull(cardId, "cardId");
        Intrinsics.checkParameterIsNotNull(newNickname, "newNickname");
        return cardsRequester.getPaymentCardsByProvider(cardId, newNickname);
    }

    @Override
    public Observable<List<PaymentCard>> getCardsFromSubject() {
        // Same filtering as getPaymentCards, but starting from the subject via
        // PaymentSourceCardsMapper, so no request is sent.
        Observable<List<PaymentCard>> cards = LocalDataCache.INSTANCE.getCardsSubject().map(PaymentSourceCardsMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(cards, "DemSubjects.cardsSubject\u2026t.cards.filteredCards() }");
        return cards;
    }
}
