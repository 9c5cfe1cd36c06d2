/*
 * Serves as the error handler for the loyalty flag stream started by onLinkCardClicked. accept
 * forwards to onLoadError, which does nothing.
 */
package com.norrarex.wallet.linkcard;

import io.reactivex.functions.Consumer;

final class LoadErrorConsumer<T> implements Consumer<Throwable> {
    public static final LoadErrorConsumer INSTANCE = new LoadErrorConsumer();

    // Errors are ignored.
    public final void onLoadError(Throwable it) {
    }

    @Override
    public void accept(Throwable error) {
        this.onLoadError(error);
    }
}
