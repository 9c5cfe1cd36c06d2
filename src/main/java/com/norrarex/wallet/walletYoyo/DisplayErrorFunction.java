/*
 * Wraps a WalletYoyoView as a one-argument Kotlin function. invoke casts its argument to Throwable
 * and passes it to the view's showError, so FunctionConsumer can use it as an RxJava error
 * handler.
 */
package com.norrarex.wallet.walletYoyo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to WalletYoyoView.displayErrorMessage(Throwable)
final class DisplayErrorFunction extends FunctionReference implements Function1 {
	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(WalletYoyoView.class);
	}

	@Override
	public final String getName() {
		return "displayErrorMessage";
	}

	@Override
	public final String getSignature() {
		return "displayErrorMessage(Ljava/lang/Throwable;)V";
	}

	public final void showError(Throwable error) {
		((WalletYoyoView)this.receiver).showError(error);
	}

	@Override
	public Object invoke(Object error) {
		this.showError((Throwable)error);
		return Unit.INSTANCE;
	}

	DisplayErrorFunction(WalletYoyoView view) {
		// Arity 1, with the view stored as the bound receiver that showError casts back to
		// WalletYoyoView.
		super(1, view);
	}
}
