/*
 * Merges a user and a payment source into a Triple of the user, the filtered card list and the
 * maximum card count. It serves as the BiFunction for combining the user and card streams and
 * keeps no state, so one shared instance serves every call.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.utils.context.PaymentCardFilters;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Triple;
import com.norrarex.norrarex.R;

final class UserPaymentCombiner<T1, T2, R> implements BiFunction<User, PaymentSource, Triple<? extends User, ? extends List<? extends PaymentCard>, ? extends Integer>> {
    public static final UserPaymentCombiner INSTANCE = new UserPaymentCombiner();

    @Override
    public final Triple<User, List<PaymentCard>, Integer> apply(User user, PaymentSource payment) {
        // Cards pass through PaymentCardFilters before they are stored, and the limit is boxed to
        // fit the Triple.
        return new Triple<>(user, PaymentCardFilters.filterCards(payment.getCards()), Integer.valueOf(payment.getMaxCardsNumber()));
    }

    UserPaymentCombiner() {
    }
}
