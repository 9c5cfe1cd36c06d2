/*
 * Takes the entries list out of a competition response so later steps handle a plain list. Null
 * data makes getData() throw NullPointerException, which the RxJava map turns into a stream error
 * for FeedRepository's handler.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.data.DataEntry;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class CompetitionExtractor implements Function<Response<DataEntry>, List<CompetitionEntry>> {
	public static final CompetitionExtractor INSTANCE = new CompetitionExtractor();

	@Override
	public List<CompetitionEntry> apply(Response<DataEntry> it) {
		return extractEntries(it);
	}

	public final List<CompetitionEntry> extractEntries(Response<DataEntry> it) {
		return it.getData().getEntries();
	}
}
