/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept passes each value to the
 * function and drops its result.
 */
package com.norrarex.norrarex.ui.activities;

import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements io.reactivex.functions.Consumer {
    private final Function1 action;

    @java.lang.Override
    public final void accept(java.lang.Object value) {
        action.invoke(value);
    }

    FunctionConsumer(@org.jetbrains.annotations.NotNull
    Function1 action) {
        super();
        this.action = action;
    }
}
