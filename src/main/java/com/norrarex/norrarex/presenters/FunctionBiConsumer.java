/*
 * Adapts a Kotlin Function2 to RxJava's BiFunction. apply forwards both arguments and returns the
 * function's result unchanged.
 */
package com.norrarex.norrarex.presenters;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

final class FunctionBiConsumer implements BiFunction {
    private final Function2 function;

    FunctionBiConsumer(Function2 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object t1, Object t2) {
        return function.invoke(t1, t2);
    }
}
