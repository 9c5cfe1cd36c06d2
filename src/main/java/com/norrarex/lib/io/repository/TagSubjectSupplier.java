package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.response.Tag;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton zero-argument supplier for tag lists; every invoke returns the result of BehaviorSubject.create().
 */
final class TagSubjectSupplier extends Lambda implements Function0 {
    public static final TagSubjectSupplier INSTANCE = new TagSubjectSupplier();

    TagSubjectSupplier() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<? extends Tag>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
