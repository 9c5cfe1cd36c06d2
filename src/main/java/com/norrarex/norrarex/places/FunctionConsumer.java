package com.norrarex.norrarex.places;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

// Lets a Kotlin function be used as an Rx consumer
final class FunctionConsumer implements Consumer {
    private final Function1 function;

    /**
     * The function's return value is discarded, and anything it throws leaves accept.
     */
    @Override
    public final void accept(Object t) {
        this.function.invoke(t);
    }

    /**
     * function must not be null, because accept calls it without a check.
     */
    FunctionConsumer(Function1 function) {
        this.function = function;
    }
}
