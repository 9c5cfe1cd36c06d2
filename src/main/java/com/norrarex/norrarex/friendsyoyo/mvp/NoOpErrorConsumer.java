/*
 * A shared singleton Consumer with an empty accept body, for a subscription that needs an error
 * handler but should not react.
 */
package com.norrarex.norrarex.friendsyoyo.mvp;

import io.reactivex.functions.Consumer;

// Ignores errors from the user stream.
final class NoOpErrorConsumer implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    NoOpErrorConsumer() {
    }

    @Override
    public final void accept(Throwable t) {
    }
}
