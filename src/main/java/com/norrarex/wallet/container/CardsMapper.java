/*
 * RxJava map function that turns a PaymentSource into its cards as returned by
 * PaymentCardFilters.filterCards.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CardsMapper<T, R> implements Function {

    /**
     * Stateless, so one shared instance serves every map call.
     */
    public static final CardsMapper INSTANCE = new CardsMapper<Object, Object>();

    public final List<PaymentCard> extractCards(PaymentSource it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return PaymentCardFilters.filterCards(it.getCards());
    }

    @Override
    public Object apply(Object value) {
        // A value that is not a PaymentSource fails with a ClassCastException.
        return this.extractCards((PaymentSource)value);
    }

}
