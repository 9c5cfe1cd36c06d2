/*
 * Single shared Throwable consumer, reached through INSTANCE, for RxJava subscriptions whose
 * errors need no handling.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import io.reactivex.functions.Consumer;

final class SilentErrorConsumer implements Consumer<Throwable> {

    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    // Errors are ignored.
    @Override
    public final void accept(Throwable error) {
    }
}
