/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes its argument to invoke and drops
 * the result.
 */
package com.norrarex.norrarex.retailer2;

final class ConsumerFunction implements io.reactivex.functions.Consumer {

    private final kotlin.jvm.functions.Function1 function;

    ConsumerFunction(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        function.invoke(p0);
    }
}
