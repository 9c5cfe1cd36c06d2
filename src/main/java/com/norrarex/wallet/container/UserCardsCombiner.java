/*
 * BiFunction that pairs a User with the first card of a card list into a WalletUserDetails.
 * WalletInteractor uses it as the combiner for Observable.zip.
 */
package com.norrarex.wallet.container;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class UserCardsCombiner<T1, T2, R> implements BiFunction {

    public static final UserCardsCombiner INSTANCE = new UserCardsCombiner();

    public final WalletUserDetails combine(User user, List<PaymentCard> cards) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(cards, "cards");
        // firstOrNull gives a null card when the list is empty, so WalletUserDetails must accept a
        // missing card.
        return new WalletUserDetails(user, kotlin.collections.CollectionsKt.firstOrNull(cards));
    }

    @Override
    public Object apply(Object user, Object cards) {
        return this.combine((User)user, (List)cards);
    }

}
