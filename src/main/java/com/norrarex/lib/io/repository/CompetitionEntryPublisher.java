/*
 * Shared RxJava consumer that pushes each competition entry list it receives into the subject
 * returned by LocalDataCache's getCompetitionsSubject. accept only delegates to
 * publishCompetitionEntries, which can also be called directly.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CompetitionEntryPublisher<T> implements Consumer<List<CompetitionEntry>> {
    public static final CompetitionEntryPublisher INSTANCE = new CompetitionEntryPublisher();

    CompetitionEntryPublisher() {
    }

    @Override
    public void accept(List<CompetitionEntry> list) {
        publishCompetitionEntries(list);
    }

    public final void publishCompetitionEntries(List<CompetitionEntry> list) {
        LocalDataCache.INSTANCE.getCompetitionsSubject().onNext(list);
    }
}
