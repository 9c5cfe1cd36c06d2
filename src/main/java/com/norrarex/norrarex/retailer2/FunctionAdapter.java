/*
 * Adapts a Kotlin Function1 to an RxJava Function, so apply returns whatever invoke returns for
 * the same argument.
 */
package com.norrarex.norrarex.retailer2;

final class FunctionAdapter implements io.reactivex.functions.Function {

    private final kotlin.jvm.functions.Function1 function;

    FunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object it) {
        return this.function.invoke(it);
    }
}
