/*
 * Serves as a flatMap function that turns each loaded list of competition entries into the shared
 * cached competitions subject. Every emission subscribes again to that same BehaviorSubject, which
 * replays its latest list and then follows later cache updates.
 */
package com.norrarex.norrarex.activityfeed2;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.repository.LocalDataCache;

import io.reactivex.functions.Function;

import java.util.List;

final class CompetitionEntriesSubjectMapper<T, R> implements Function {
    public static final CompetitionEntriesSubjectMapper INSTANCE = new CompetitionEntriesSubjectMapper();

    @Override
    public Object apply(Object it) {
        return toSubject((List) it);
    }

    // The loaded entries are ignored; the cached competitions subject is observed instead.
    public final io.reactivex.subjects.BehaviorSubject<List<CompetitionEntry>> toSubject(List<CompetitionEntry> it) {
        return LocalDataCache.INSTANCE.getCompetitionsSubject();
    }
}
