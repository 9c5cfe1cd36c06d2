/*
 * An Rx error consumer that discards whatever Throwable it receives, used as the onError handler
 * where a failed stream should change nothing.
 */
package com.norrarex.norrarex.phoneverification;

import io.reactivex.functions.Consumer;

final class ErrorIgnoringConsumer<T> implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }

    public final void ignoreError(Throwable e) {
        // Errors are deliberately ignored.
    }
}
