/*
 * accept receives each error as a raw Object, casts it to Throwable and hands it to the empty
 * onError, so the subscription gets an error handler that does nothing.
 */
package com.norrarex.norrarex.settings.presenter;

import io.reactivex.functions.Consumer;

// Swallows errors from the loyalty code request.
final class NoOpErrorConsumer<T> implements Consumer {
    /**
     * One shared stateless instance serves every subscription.
     */
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public final void onError(Throwable it) {
    }

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }
}
