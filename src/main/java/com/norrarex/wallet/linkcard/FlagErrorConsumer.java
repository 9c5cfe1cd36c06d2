/*
 * Serves as the error handler for the sub-flag request in LinkCardPresenterImpl.subscribeToFlag.
 * accept forwards to onFlagError, which does nothing.
 */
package com.norrarex.wallet.linkcard;

import io.reactivex.functions.Consumer;

final class FlagErrorConsumer<T> implements Consumer<Throwable> {
    public static final FlagErrorConsumer INSTANCE = new FlagErrorConsumer();

    // Errors are ignored.
    public final void onFlagError(Throwable it) {
    }

    @Override
    public void accept(Throwable error) {
        this.onFlagError(error);
    }
}
