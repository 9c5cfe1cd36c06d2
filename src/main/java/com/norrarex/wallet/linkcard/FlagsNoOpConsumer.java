/*
 * Serves as the success handler for the sub-flag request in LinkCardPresenterImpl.subscribeToFlag.
 * The request is made, but accept only forwards each list to onFlagsLoaded, which drops it.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.functions.Consumer;

import java.util.List;

final class FlagsNoOpConsumer<T> implements Consumer<List<ContentFlag>> {
    public static final FlagsNoOpConsumer INSTANCE = new FlagsNoOpConsumer();

    // The returned flags are not used.
    public final void onFlagsLoaded(List<ContentFlag> it) {
    }

    @Override
    public void accept(List<ContentFlag> flags) {
        this.onFlagsLoaded(flags);
    }
}
