/*
 * Shared error callback that linkCard passes to subscribe, so a failed card lookup leaves the
 * screen unchanged.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import io.reactivex.functions.Consumer;

final class SilentCardErrorConsumer implements Consumer<Throwable> {

    public static final SilentCardErrorConsumer INSTANCE = new SilentCardErrorConsumer();

    // Errors are ignored.
    @Override
    public final void accept(Throwable error) {
    }
}
