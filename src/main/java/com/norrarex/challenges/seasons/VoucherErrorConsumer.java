/*
 * Shared raw Consumer used by RewardDetailPresenterImpl for voucher errors. It casts each value to
 * Throwable and passes it to an empty onError.
 */
package com.norrarex.challenges.seasons;

import io.reactivex.functions.Consumer;

final class VoucherErrorConsumer<T> implements Consumer {
	public static final VoucherErrorConsumer instance = new VoucherErrorConsumer();

	public final void onError(Throwable it) {
	}

	@Override
	public void accept(Object value) {
		this.onError((Throwable) value);
	}
}
