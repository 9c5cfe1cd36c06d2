/*
 * An RxJava error callback that accepts a Throwable and does nothing, shared through one instance.
 */
package com.norrarex.norrarex.orders;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer {

    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    public final void ignoreError(Throwable it) {
    }

    @Override
    public void accept(Object obj) {
        // Any value that is not a Throwable fails this cast with a ClassCastException.
        ignoreError((Throwable) obj);
    }
}
