package com.norrarex.wallet.container;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error fallback for MappedWalletViewStrategy: any throwable is replaced by NorraRexEvent, so
 * the Yoyo wallet is shown.
 */
final class WalletErrorFunction<T, R> implements Function {
    public static final WalletErrorFunction instance;

    @Override
    public Object apply(Object obj) {
        return apply((Throwable) obj);
    }

    public final NorraRexEvent apply(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        return NorraRexEvent.INSTANCE;
    }

    static {
        instance = new WalletErrorFunction();
    }
}
