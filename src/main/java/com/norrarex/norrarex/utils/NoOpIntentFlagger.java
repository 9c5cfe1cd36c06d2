/*
 * Supplies one shared single-argument function that accepts an IntentWrapper and changes nothing;
 * it serves as the default flagger when a caller passes none.
 */
package com.norrarex.norrarex.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default flagger: leaves the verification intent unchanged
final class NoOpIntentFlagger extends Lambda implements Function1 {
    /**
     * A single shared instance is enough because the function holds no state.
     */
    public static final NoOpIntentFlagger INSTANCE = new NoOpIntentFlagger();

    NoOpIntentFlagger() {
        super(1);
    }

    public final void invoke(IntentWrapper $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    }

    @Override
    public Object invoke(Object o) {
        // This generic entry casts its argument, so anything other than an IntentWrapper fails
        // with a ClassCastException, and it returns Unit as a Function1 result.
        invoke((IntentWrapper) o);
        return Unit.INSTANCE;
    }
}
