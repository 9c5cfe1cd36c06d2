package com.norrarex.norrarex.voucheroffers;

import io.reactivex.functions.Consumer;

// Errors while loading vouchers are ignored
final class ErrorIgnorer<T> implements Consumer<Throwable> {
	/**
	 * Shared stateless instance. A failed load leaves the view as it was.
	 */
	public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();
	
	@Override
	public final void accept(Throwable throwable) {
	}
}
