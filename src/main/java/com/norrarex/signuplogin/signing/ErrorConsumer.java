package com.norrarex.signuplogin.signing;

import io.reactivex.functions.Consumer;

/**
 * Shared no-op error handler for the auto-scroll timer. The type parameter is not used.
 */
final class ErrorConsumer<T> implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    // Errors of the auto-scroll timer are ignored.
    @Override
    public final void accept(Throwable error) {
    }
}
