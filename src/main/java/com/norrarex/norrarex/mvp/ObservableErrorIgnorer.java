/*
 * A shared error consumer that discards every Throwable, so syncOnIo in ObservableExtensionsKt
 * never reports failures to RxJava's global error handler.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.functions.Consumer;

final class ObservableErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ObservableErrorIgnorer INSTANCE;

    static {
        ObservableErrorIgnorer observableErrorIgnorer = new ObservableErrorIgnorer();
        INSTANCE = observableErrorIgnorer;
    }

    @Override
    public final void accept(Throwable it) {
    }
}
