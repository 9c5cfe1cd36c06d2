/*
 * Pushes each competition entry list into the competitions subject of LocalDataCache, so its
 * observers get the newest network result; FeedRepository calls this before saving the list.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

import io.reactivex.functions.Consumer;

final class CompetitionEmitter implements Consumer<List<CompetitionEntry>> {
	public static final CompetitionEmitter INSTANCE = new CompetitionEmitter();

	@Override
	public void accept(List<CompetitionEntry> competitions) {
		emitCompetitions(competitions);
	}

	public final void emitCompetitions(List<CompetitionEntry> competitions) {
		LocalDataCache.INSTANCE.getCompetitionsSubject().onNext(competitions);
	}
}
