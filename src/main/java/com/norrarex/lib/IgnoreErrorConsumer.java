/*
 * Error callback that casts the emitted value to Throwable and discards it, so failures of the
 * database clearing are swallowed.
 */
package com.norrarex.lib;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable it) {
    }
}
