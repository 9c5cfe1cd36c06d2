/*
 * A shared error consumer that drops every Throwable, so errors from syncOnIo in
 * CompletableExtensionsKt never reach RxJava's global error handler.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.functions.Consumer;

final class CompletableErrorIgnorer<T> implements Consumer<Throwable> {
    public static final CompletableErrorIgnorer INSTANCE;

    static {
        CompletableErrorIgnorer completableErrorIgnorer = new CompletableErrorIgnorer();
        INSTANCE = completableErrorIgnorer;
    }

    @Override
    public final void accept(Throwable it) {
    }
}
