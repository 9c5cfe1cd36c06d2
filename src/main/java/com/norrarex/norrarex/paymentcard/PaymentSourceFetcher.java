/*
 * RxJava flatMap function used by PaymentCardsInteractor.getPaymentCards; it returns the cached
 * cards subject mapped to PaymentCardFilters.filterCards of each PaymentSource, shared through one
 * static instance.
 */
package com.norrarex.norrarex.paymentcard;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ignores the fetched cards and maps the cached PaymentSource subject to its filtered cards
 */
final class PaymentSourceFetcher implements Function<List<PaymentCard>, Observable<List<PaymentCard>>> {

    public static final PaymentSourceFetcher instance = new PaymentSourceFetcher();

    @Override
    public final Observable<List<PaymentCard>> apply(List<PaymentCard> it) {
        // The received list must be non-null even though its contents are never read.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return LocalDataCache.INSTANCE.getCardsSubject().map(new Function<PaymentSource, List<PaymentCard>>() {
            @Override
            public final List<PaymentCard> apply(PaymentSource it) {
                // Each later emission of the subject is filtered again, so the observable tracks
                // cache updates.
                Intrinsics.checkParameterIsNotNull(it, "it");
                return PaymentCardFilters.filterCards(it.getCards());
            }
        });
    }
}
