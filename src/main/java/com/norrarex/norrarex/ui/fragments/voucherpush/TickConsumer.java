/*
 * Rx value callback that accepts each Long a stream emits and ignores it; one shared INSTANCE is
 * reused.
 */
package com.norrarex.norrarex.ui.fragments.voucherpush;

import io.reactivex.functions.Consumer;

final class TickConsumer<T> implements Consumer<Long> {
    public static final TickConsumer INSTANCE = new TickConsumer<>();

    public final void onTick(Long l) {
    }

    @Override
    public void accept(Long aLong) {
        onTick(aLong);
    }
}
