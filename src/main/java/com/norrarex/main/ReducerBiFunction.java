/*
 * Adapts a two-argument Kotlin function into an RxJava BiFunction, used as the scan accumulator in
 * MainNavigator.
 */
package com.norrarex.main;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class ReducerBiFunction implements BiFunction {
    private final Function2 function;

    ReducerBiFunction(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.function.invoke(obj, obj2);
    }
}
