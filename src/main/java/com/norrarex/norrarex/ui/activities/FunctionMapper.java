/*
 * Adapts a Kotlin one-argument function to an RxJava Function, so apply returns whatever the
 * wrapped function returns for the given value.
 */
package com.norrarex.norrarex.ui.activities;

import kotlin.jvm.functions.Function1;

final class FunctionMapper implements io.reactivex.functions.Function {
    private final Function1 mapper;

    @java.lang.Override
    public final java.lang.Object apply(java.lang.Object p0) {
        return mapper.invoke(p0);
    }

    FunctionMapper(@org.jetbrains.annotations.NotNull
    Function1 mapper) {
        super();
        this.mapper = mapper;
    }
}
