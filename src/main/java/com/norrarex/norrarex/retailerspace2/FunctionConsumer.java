/*
 * Lets a Kotlin Function1 be passed wherever RxJava expects a Consumer, calling the function with
 * each value.
 */
package com.norrarex.norrarex.retailerspace2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
final class FunctionConsumer<T> implements Consumer<T> {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        // The function's return value is discarded.
        this.function.invoke(t);
    }
}
