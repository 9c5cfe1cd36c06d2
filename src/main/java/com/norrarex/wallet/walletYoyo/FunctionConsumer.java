package com.norrarex.wallet.walletYoyo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an RxJava consumer
final class FunctionConsumer implements Consumer {
	private final Function1 function;

	@Override
	public final void accept(Object t) {
		// Whatever invoke returns is dropped. Exceptions pass through to RxJava.
		this.function.invoke(t);
	}

	FunctionConsumer(Function1 function) {
		this.function = function;
	}
}
