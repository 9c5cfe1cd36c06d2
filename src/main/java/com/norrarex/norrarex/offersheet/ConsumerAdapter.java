/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each value passed to accept goes
 * straight to the function, and the function's result is dropped.
 */
package com.norrarex.norrarex.offersheet;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class ConsumerAdapter implements Consumer {
    private final Function1 callback;

    ConsumerAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        this.callback.invoke(obj);
    }
}
