/*
 * Error handler for onErrorReturn: whatever Throwable arrives, it is discarded and an empty
 * competition entry list is emitted in its place.
 */
package com.norrarex.norrarex.activityfeed2;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class EmptyCompetitionEntriesFallback<T, R> implements Function {
    public static final EmptyCompetitionEntriesFallback INSTANCE = new EmptyCompetitionEntriesFallback();

    @Override
    public Object apply(Object it) {
        return emptyList((Throwable) it);
    }

    public final List<CompetitionEntry> emptyList(Throwable it) {
        return CollectionsKt.emptyList();
    }
}
