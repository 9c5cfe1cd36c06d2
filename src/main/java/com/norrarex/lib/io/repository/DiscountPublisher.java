/*
 * Shared RxJava consumer that pushes each discount list it receives into LocalDataCache's
 * discounts subject. accept only delegates, so calling publishDiscounts directly has the same
 * effect.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.List;

import io.reactivex.functions.Consumer;

final class DiscountPublisher<T> implements Consumer<List<Discount>> {
    public static final DiscountPublisher INSTANCE = new DiscountPublisher();

    DiscountPublisher() {
    }

    @Override
    public void accept(List<Discount> list) {
        publishDiscounts(list);
    }

    public final void publishDiscounts(List<Discount> list) {
        LocalDataCache.INSTANCE.getDiscountsSubject().onNext(list);
    }
}
