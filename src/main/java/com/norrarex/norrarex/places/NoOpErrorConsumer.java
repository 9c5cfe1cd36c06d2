/*
 * Rx error consumer that discards each throwable. PlacesPresenter2 passes its shared INSTANCE so
 * that a failed space refresh ends silently.
 */
package com.norrarex.norrarex.places;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer implements Consumer {
    public static final NoOpErrorConsumer INSTANCE;

    public final void ignoreError(Throwable error) {
    }

    static {
        INSTANCE = new NoOpErrorConsumer();
    }

    @Override
    public void accept(Object error) {
        ignoreError((Throwable)error);
    }
}
