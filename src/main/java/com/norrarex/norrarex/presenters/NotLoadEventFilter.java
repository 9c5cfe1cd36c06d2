/*
 * A predicate that keeps every SwitchState except the LoadEvent singleton, serving as
 * EventMapper's second branch.
 */
package com.norrarex.norrarex.presenters;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class NotLoadEventFilter<T> implements Predicate {
    public static final NotLoadEventFilter INSTANCE;

    @Override
    public boolean test(Object value) {
        return this.isNotEmpty((SwitchState)value);
    }

    public final boolean isNotEmpty(SwitchState it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // This compares by equality with LoadEvent.INSTANCE, not by type as the ofType branch
        // does.
        return !Intrinsics.areEqual(it, LoadEvent.INSTANCE);
    }

    static {
        NotLoadEventFilter instance = new NotLoadEventFilter();
        INSTANCE = instance;
    }
}
