package com.norrarex.norrarex.presenter.passcode;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an RxJava Consumer.
final class FunctionConsumer implements Consumer {
	private final Function1 function;

	FunctionConsumer(Function1 function) {
		this.function = function;
	}

	@Override
	public final void accept(Object t) {
		// Whatever the function returns is discarded, since Consumer returns nothing.
		function.invoke(t);
	}
}
