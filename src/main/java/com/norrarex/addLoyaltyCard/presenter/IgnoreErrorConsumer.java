/*
 * RxJava consumer that casts each received object to Throwable and discards it; one static
 * instance is shared.
 */
package com.norrarex.addLoyaltyCard.presenter;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public void accept(Object t) {
        ignoreError((Throwable) t);
    }

    public final void ignoreError(Throwable e) {
    }
}
