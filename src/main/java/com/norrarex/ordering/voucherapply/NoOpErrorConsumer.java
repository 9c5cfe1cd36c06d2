/*
 * Error consumer that drops what it receives: accept casts the value to Throwable, and onError
 * then does nothing with it.
 */
package com.norrarex.ordering.voucherapply;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<T> {
    public static final NoOpErrorConsumer instance = new NoOpErrorConsumer();

    @Override
    public void accept(Object t) {
        this.onError((Throwable) t);
    }

    public final void onError(Throwable error) {
    }
}
