/*
 * RxJava error callback kept as one shared instance; it casts each received value to Throwable and
 * hands it to handleError, which discards it.
 */
package com.norrarex.wallet.walletLoyalty;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(final Object o) {
        this.handleError((Throwable) o);
    }

    // Errors are deliberately ignored.
    public final void handleError(final Throwable error) {
    }
}
