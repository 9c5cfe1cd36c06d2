/*
 * Shared RxJava Consumer that casts each value it receives to Throwable and then does nothing with
 * it, so errors are swallowed.
 */
package com.norrarex.norrarex.voucher2;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable it) {
    }
}
