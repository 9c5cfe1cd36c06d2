/*
 * A shared predicate that passes only the DestroyView and Destroy events. unsubscribeOnDestroy in
 * CompletableExtensionsKt filters the lifecycle stream with it.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class CompletableLifecycleFilter<T> implements Predicate<Lifecycle.Event> {
    public static final CompletableLifecycleFilter INSTANCE;

    static {
        CompletableLifecycleFilter completableLifecycleFilter = new CompletableLifecycleFilter();
        INSTANCE = completableLifecycleFilter;
    }

    @Override
    public boolean test(Lifecycle.Event event) {
        return isDestroyEvent(event);
    }

    /**
     * Identity comparison works because each event class has a private constructor and a single
     * INSTANCE. A null event fails the parameter check.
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
