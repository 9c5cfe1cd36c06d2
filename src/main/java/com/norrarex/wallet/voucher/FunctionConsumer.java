/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer and discards the function's result.
 */
package com.norrarex.wallet.voucher;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final kotlin.jvm.functions.Function1 function;

    FunctionConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        // Throws if the function returns null. DisplayErrorFunction returns Unit.INSTANCE, so it
        // passes.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
