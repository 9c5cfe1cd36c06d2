/*
 * Adapts a two-argument Kotlin function to RxJava's BiFunction so it can be given to scan; each
 * apply call forwards both arguments unchanged.
 */
package com.norrarex.norrarex.presenters;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class ReducerFunction implements BiFunction {
    private final Function2 reducer;

    @Override
    public final Object apply(Object p1, Object p2) {
        return this.reducer.invoke(p1, p2);
    }

    ReducerFunction(Function2 reducer) {
        this.reducer = reducer;
    }
}
