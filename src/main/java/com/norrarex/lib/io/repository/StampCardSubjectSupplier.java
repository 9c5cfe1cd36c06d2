package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function kept as a singleton; each call returns whatever BehaviorSubject.create() gives.
 */
final class StampCardSubjectSupplier extends Lambda implements Function0 {
    public static final StampCardSubjectSupplier INSTANCE = new StampCardSubjectSupplier();

    StampCardSubjectSupplier() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<? extends StampCard>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
