/*
 * A zero-argument Kotlin function that does nothing, kept as one shared INSTANCE. invoke() always
 * returns Unit. WalletYoyoFragment passes it as the card-declined dialog's secondary listener.
 */
package com.norrarex.wallet.walletYoyo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeclineConfirmAction extends Lambda implements Function0 {
    public static final DeclineConfirmAction INSTANCE;

    @Override
    public Object invoke() {
        this.invokeAction();
        return Unit.INSTANCE;
    }

    // Intentionally does nothing
    public final void invokeAction() {
    }

    DeclineConfirmAction() {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
    }

    static {
        DeclineConfirmAction instance = new DeclineConfirmAction();
        INSTANCE = instance;
    }
}
