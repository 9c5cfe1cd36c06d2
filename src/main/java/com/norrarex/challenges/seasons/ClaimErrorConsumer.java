/*
 * Shared raw Consumer instance. It casts each value to Throwable and passes it to onError, whose
 * body is empty.
 */
package com.norrarex.challenges.seasons;

import io.reactivex.functions.Consumer;

final class ClaimErrorConsumer<T> implements Consumer {
	public static final ClaimErrorConsumer instance = new ClaimErrorConsumer();

	public final void onError(Throwable it) {
	}

	@Override
	public void accept(Object value) {
		this.onError((Throwable) value);
	}
}
