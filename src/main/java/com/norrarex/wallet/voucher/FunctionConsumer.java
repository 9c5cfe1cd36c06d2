package com.norrarex.wallet.voucher;

import io.reactivex.functions.Consumer;

import kotlin.e.b.k;

/**
 * Adapts function to a Consumer: each value goes to invoke, and the result is discarded.
 */
final class FunctionConsumer implements Consumer {
    private final kotlin.e.a.b_2 function;

    FunctionConsumer(kotlin.e.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        k.a(result, "invoke(...)");
    }
}
