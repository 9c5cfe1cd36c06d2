/*
 * A shared predicate that passes only DestroyView and Destroy. ObservableExtensionsKt filters the
 * lifecycle with it so that takeUntil ends a stream when either event arrives.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class LifecycleDestroyFilter<T> implements Predicate<Lifecycle.Event> {
    public static final LifecycleDestroyFilter INSTANCE;

    static {
        LifecycleDestroyFilter lifecycleDestroyFilter = new LifecycleDestroyFilter();
        INSTANCE = lifecycleDestroyFilter;
    }

    @Override
    public boolean test(Lifecycle.Event event) {
        return isDestroyEvent(event);
    }

    /**
     * Create, Start, Resume, Pause and Stop all return false. Comparing by identity works because
     * each event type has exactly one instance.
     */
    public final boolean isDestroyEvent(Lifecycle.Event it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Lifecycle.Event.DestroyView destroyView = Lifecycle.Event.DestroyView.INSTANCE;
        if (it != destroyView) {
            Lifecycle.Event.Destroy destroy = Lifecycle.Event.Destroy.INSTANCE;
            if (it != destroy) {
                return false;
            }
        }
        return true;
    }
}
