/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, so each item delivered to subscribe
 * is passed to that function.
 */
package com.norrarex.norrarex.discover.nearby;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an Rx consumer.
final class FunctionConsumer implements Consumer {
    private final Function1 action;

    FunctionConsumer(Function1 function) {
        this.action = function;
    }

    @Override
    public final void accept(Object t) {
        // The function's return value is only checked for non-null and then discarded.
        Object result = this.action.invoke(t);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
