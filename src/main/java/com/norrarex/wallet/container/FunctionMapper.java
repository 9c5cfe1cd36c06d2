/*
 * Adapts a Kotlin Function1 to an RxJava Function and returns the function's result, so a function
 * reference can be passed to Observable.map.
 */
package com.norrarex.wallet.container;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionMapper implements Function {
    private final Function1 function;

    FunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
