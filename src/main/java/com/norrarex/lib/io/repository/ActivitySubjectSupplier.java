/*
 * Wrapped as a Kotlin zero-argument function, so callers can hold it as a lazy factory.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton supplier for activity lists; each invoke returns what BehaviorSubject.create() returns.
 */
final class ActivitySubjectSupplier extends Lambda implements Function0 {
    public static final ActivitySubjectSupplier INSTANCE = new ActivitySubjectSupplier();

    ActivitySubjectSupplier() {
        // Passing 0 gives the Kotlin Lambda base an arity of zero, which matches Function0.
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<? extends Activity>> invoke() {
        // A new subject comes back on every call, so separate callers never share state, and it
        // holds no value until its first onNext.
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
