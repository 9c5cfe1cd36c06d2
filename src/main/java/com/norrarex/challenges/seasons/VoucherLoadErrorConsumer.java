/*
 * Shared raw Consumer for errors in SeasonDetailPresenterImpl.loadVoucher. Each value is cast to
 * Throwable and handed to onError, whose body is empty.
 */
package com.norrarex.challenges.seasons;

import io.reactivex.functions.Consumer;

final class VoucherLoadErrorConsumer<T> implements Consumer {
	public static final VoucherLoadErrorConsumer instance = new VoucherLoadErrorConsumer();

	public final void onError(Throwable it) {
	}

	@Override
	public void accept(Object value) {
		this.onError((Throwable) value);
	}
}
