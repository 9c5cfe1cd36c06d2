/*
 * Error handler that casts each value to Throwable and discards it; its shared INSTANCE is passed
 * to subscribe so that stream errors are swallowed.
 */
package com.norrarex.norrarex.presentation.studentemail;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T>
        implements Consumer {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }

    public final void ignoreError(Throwable it) {

    }

}
