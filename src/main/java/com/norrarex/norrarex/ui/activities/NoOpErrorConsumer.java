/*
 * Singleton whose untyped accept casts its argument to Throwable and forwards it to an empty typed
 * overload.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

// Ignores errors from the carousel timer.
final class NoOpErrorConsumer<T> implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public final void accept(Throwable it) {
    }

    @Override
    public void accept(Object p1) {
        accept((Throwable) p1);
    }
}
