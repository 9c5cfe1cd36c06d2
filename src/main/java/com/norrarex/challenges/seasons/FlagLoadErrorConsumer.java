/*
 * Shared raw Consumer used as the error handler for the flag subscription in loadFlags. It casts
 * each value to Throwable and hands it to an empty onError.
 */
package com.norrarex.challenges.seasons;

import io.reactivex.functions.Consumer;

final class FlagLoadErrorConsumer<T> implements Consumer {
	public static final FlagLoadErrorConsumer instance = new FlagLoadErrorConsumer();

	public final void onError(Throwable it) {
	}

	@Override
	public void accept(Object value) {
		this.onError((Throwable) value);
	}
}
