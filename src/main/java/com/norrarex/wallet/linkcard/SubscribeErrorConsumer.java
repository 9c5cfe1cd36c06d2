/*
 * Serves as the error handler for the loyalty flag stream started by onLoyaltySwitchClicked.
 * accept forwards to onSubscribeError, which does nothing.
 */
package com.norrarex.wallet.linkcard;

import io.reactivex.functions.Consumer;

final class SubscribeErrorConsumer<T> implements Consumer<Throwable> {
    public static final SubscribeErrorConsumer INSTANCE = new SubscribeErrorConsumer();

    // Errors are ignored.
    public final void onSubscribeError(Throwable it) {
    }

    @Override
    public void accept(Throwable error) {
        this.onSubscribeError(error);
    }
}
