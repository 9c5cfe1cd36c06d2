package com.norrarex.norrarex.home;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
final class FunctionConsumer implements Consumer {
    private final Function1 action;

    @Override
    public final void accept(Object value) {
        // Whatever the function returns is discarded, and any exception it throws propagates.
        this.action.invoke(value);
    }

    FunctionConsumer(Function1 action) {
        this.action = action;
    }
}
