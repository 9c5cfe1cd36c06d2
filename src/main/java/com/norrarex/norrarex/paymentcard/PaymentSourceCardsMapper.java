/*
 * Raw-typed RxJava function that maps a PaymentSource to its cards after
 * PaymentCardFilters.filterCards, shared through one static instance.
 */
package com.norrarex.norrarex.paymentcard;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a PaymentSource to its filtered cards
 */
final class PaymentSourceCardsMapper<T, R> implements Function<T, R> {

    public static final PaymentSourceCardsMapper instance = new PaymentSourceCardsMapper();

    @Override
    public final R apply(T t) {
        // Input must be a PaymentSource; any other type fails the cast with a ClassCastException.
        return (R) getFilteredCards((PaymentSource) t);
    }

    public final List<PaymentCard> getFilteredCards(PaymentSource it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return PaymentCardFilters.filterCards(it.getCards());
    }
}
