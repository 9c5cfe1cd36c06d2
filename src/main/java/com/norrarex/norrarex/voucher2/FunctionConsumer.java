/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so it can be passed to subscribe
 * and receive each emitted item.
 */
package com.norrarex.norrarex.voucher2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer<T> implements Consumer<T> {
    private final kotlin.jvm.functions.Function1 function;

    FunctionConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        // The function's result is only checked for null, and this check throws if it is null;
        // otherwise it is discarded.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
