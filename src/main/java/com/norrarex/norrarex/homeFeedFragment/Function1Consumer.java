/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer, so a Kotlin lambda can serve as a
 * subscribe callback.
 */
package com.norrarex.norrarex.homeFeedFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class Function1Consumer<T> implements Consumer<T> {
    private final Function1<? super T, ?> function;

    Function1Consumer(Function1<? super T, ?> function) {
        this.function = function;
    }

    @Override
    public final void accept(T p1) {
        // The function's result is discarded, but a null result throws an exception instead of
        // passing silently.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(p1), "invoke(...)");
    }
}
