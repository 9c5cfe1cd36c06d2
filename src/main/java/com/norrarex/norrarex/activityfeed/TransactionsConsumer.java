/*
 * Adapts a Kotlin Function1 to an RxJava Consumer for TransactionsFeedPresenter's subscribe
 * callbacks.
 */
package com.norrarex.norrarex.activityfeed;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class TransactionsConsumer implements Consumer {
    private final Function1 function;

    TransactionsConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        Object invoke = this.function.invoke(t);
        // The functions TransactionsFeedPresenter wraps return Unit.INSTANCE, so this check
        // passes.
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
