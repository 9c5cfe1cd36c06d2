/*
 * Emits the default support address once and never completes; getSupportEmail uses it for apps
 * that are neither multi-region nor go-app.
 */
package com.norrarex.norrarex.connectivity.support;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class FallbackSupportEmailSource<T> implements ObservableOnSubscribe {

    public static final FallbackSupportEmailSource INSTANCE = new FallbackSupportEmailSource();

    public final void subscribe(ObservableEmitter subcriber) {
        subcriber.onNext("support@app.example");
    }
}
