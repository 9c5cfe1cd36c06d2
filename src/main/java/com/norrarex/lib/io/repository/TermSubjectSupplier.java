/*
 * Kotlin zero-argument function, kept as a singleton, that returns a fresh and empty
 * BehaviorSubject for term lists on each invoke. super(0) gives the Lambda base an arity of zero.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Term;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TermSubjectSupplier extends Lambda implements Function0 {
    public static final TermSubjectSupplier INSTANCE = new TermSubjectSupplier();

    TermSubjectSupplier() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<? extends Term>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
