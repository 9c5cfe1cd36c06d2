/*
 * A shared error consumer whose accept discards every Throwable, used through one raw-typed
 * instance.
 */
package com.norrarex.norrarex.presentation.points;

import io.reactivex.functions.Consumer;

// Error consumer that deliberately swallows errors.
final class IgnoreErrors<T> implements Consumer<Throwable> {
    public static final IgnoreErrors INSTANCE = new IgnoreErrors();

    @Override
    public final void accept(Throwable it) {
    }
}
