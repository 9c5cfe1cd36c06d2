/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer.
 */
package com.norrarex.addLoyaltyCard.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer<T> implements Consumer<T> {
    private final Function1<T, ?> function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        // Calls the function with each item and throws if it returns null; otherwise the result is
        // discarded.
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(t), "invoke(...)");
    }
}
