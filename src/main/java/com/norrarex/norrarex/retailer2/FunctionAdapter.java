package com.norrarex.norrarex.retailer2;

/**
 * Wraps function behind apply, returning its result for each input unchanged.
 */
final class FunctionAdapter implements io.reactivex.c.g {

    private final kotlin.e.a.b_2 function;

    FunctionAdapter(kotlin.e.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object it) {
        return this.function.invoke(it);
    }
}
