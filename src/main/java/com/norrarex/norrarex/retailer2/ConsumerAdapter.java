package com.norrarex.norrarex.retailer2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Lets a Kotlin function be passed where Rx expects a consumer.
final class ConsumerAdapter implements Consumer {
    private final Function1 function;

    ConsumerAdapter(Function1 function) {
        this.function = function;
    }

    /**
     * The function's result is discarded, but a null result throws, so the wrapped function must
     * return non-null.
     */
    @Override
    public final void accept(Object p1) {
        Intrinsics.checkExpressionValueIsNotNull((function.invoke(p1)), "invoke(...)");
    }
}
