/*
 * Adapts a two-argument Kotlin function into an RxJava BiPredicate, so MainNavigator can pass
 * isDuplicateEvent to distinctUntilChanged.
 */
package com.norrarex.main;

import io.reactivex.functions.BiPredicate;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class DuplicateEventPredicate implements BiPredicate {
    private final Function2 function;

    DuplicateEventPredicate(Function2 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        Object invoke = this.function.invoke(obj, obj2);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
        // A null result fails the not-null check, and any result that is not a Boolean fails the
        // cast.
        return ((Boolean) invoke).booleanValue();
    }
}
