/*
 * Adapts a Kotlin one-argument function to an RxJava consumer: each emitted value is passed to the
 * callback and its return value discarded.
 */
package com.norrarex.norrarex.paymentcards;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements Consumer {
    private final Function1 callback;

    FunctionConsumer(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(final Object value) {
        this.callback.invoke(value);
    }
}
