/*
 * RxJava error fallback that turns any throwable into a CardNotLinked whose flag is false;
 * ZippedWalletViewStrategy passes it to onErrorReturn.
 */
package com.norrarex.wallet.container;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class CardNotLinkedErrorFunction<T, R> implements Function {
    public static final CardNotLinkedErrorFunction instance = new CardNotLinkedErrorFunction<>();

    @Override
    public Object apply(Object obj) {
        return apply((Throwable) obj);
    }

    public final CardNotLinked apply(Throwable th) {
        // Throws if the throwable is null; apart from that check the throwable is ignored.
        Intrinsics.checkParameterIsNotNull(th, "it");
        return new CardNotLinked(null, 1, null);
    }
}
