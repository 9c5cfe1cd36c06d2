/*
 * Shared raw Consumer instance used by ChallengesPresenterImpl.refresh. It casts each value to a
 * raw List and passes it to onFlags, whose body is empty.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import io.reactivex.functions.Consumer;

import java.util.List;

final class FlagListConsumer<T> implements Consumer {
	public static final FlagListConsumer instance = new FlagListConsumer();

	public final void onFlags(List<ContentFlag> it) {
	}

	@Override
	public void accept(Object value) {
		this.onFlags((List) value);
	}
}
