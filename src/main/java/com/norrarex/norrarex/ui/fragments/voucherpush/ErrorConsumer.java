/*
 * Rx error callback that takes a Throwable and drops it, so a failing stream neither crashes nor
 * reports the error.
 */
package com.norrarex.norrarex.ui.fragments.voucherpush;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    public final void onError(Throwable th) {
    }

    @Override
    public void accept(Throwable throwable) {
        onError(throwable);
    }
}
