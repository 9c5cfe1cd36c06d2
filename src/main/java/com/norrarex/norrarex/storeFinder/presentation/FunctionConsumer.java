/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a Kotlin function can be passed wherever
 * RxJava expects a consumer.
 */
package com.norrarex.norrarex.storeFinder.presentation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        // The function's result is discarded, but a null result throws.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }
}
