/*
 * Adapts a one-argument Kotlin function into an RxJava Function, forwarding the input and
 * returning the result unchanged.
 */
package com.norrarex.main;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class NavigationFlatMapFunction implements Function {
    private final Function1 function;

    NavigationFlatMapFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
