package com.norrarex.norrarex.voucher2;

import io.reactivex.c.f;

import kotlin.e.b.k;

/**
 * Lets a one-argument function serve as a subscribe error callback. The function's return value is
 * not otherwise used.
 */
final class FunctionConsumer<T> implements f<T> {
    private final kotlin.e.a.b_2 function;

    FunctionConsumer(kotlin.e.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        k.a(this.function.invoke(t), "invoke(...)");
    }
}
