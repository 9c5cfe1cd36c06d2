/*
 * Supplies a shared RxJava error consumer for payment card streams; accept forwards the throwable
 * to an empty method, so errors are silently dropped.
 */
package com.norrarex.norrarex.paymentcards;

import io.reactivex.functions.Consumer;

final class PaymentCardErrorIgnorer<T> implements Consumer<Throwable> {
    public static final PaymentCardErrorIgnorer INSTANCE;

    @Override
    public void accept(final Throwable it) {
        this.ignoreError(it);
    }

    public final void ignoreError(final Throwable it) {
    }

    static {
        INSTANCE = new PaymentCardErrorIgnorer<Throwable>();
    }
}
