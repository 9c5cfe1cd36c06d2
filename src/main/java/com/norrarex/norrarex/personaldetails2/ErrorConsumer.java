/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so lambdas returning Unit can serve
 * as error handlers in subscribe.
 */
package com.norrarex.norrarex.personaldetails2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class ErrorConsumer implements Consumer {
    
    private final Function1 handler;
    
    ErrorConsumer(Function1 handler) {
        this.handler = handler;
    }
    
    @Override
    public final void accept(Object obj) {
        this.handler.invoke(obj);
    }
    
}
