/*
 * Wrapped as a Kotlin zero-argument function, with super(0) setting the Lambda arity, so callers
 * can use it as a lazy factory.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Transaction;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton supplier for transaction lists; each invoke returns what BehaviorSubject.create() returns.
 */
final class TransactionSubjectSupplier extends Lambda implements Function0 {
    public static final TransactionSubjectSupplier INSTANCE = new TransactionSubjectSupplier();

    TransactionSubjectSupplier() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<? extends Transaction>> invoke() {
        // Each call creates a separate subject that starts with no value. A subscriber sees
        // nothing until the first onNext, and from then on it receives the latest list.
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
