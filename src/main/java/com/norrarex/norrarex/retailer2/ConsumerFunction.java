package com.norrarex.norrarex.retailer2;

/**
 * Wraps function behind accept, discarding whatever it returns for each value.
 */
final class ConsumerFunction implements io.reactivex.c.f {

    private final kotlin.e.a.b_2 function;

    ConsumerFunction(kotlin.e.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        function.invoke(p0);
    }
}
