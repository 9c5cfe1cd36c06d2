/*
 * Emits the go-app support address once and never completes; getSupportEmail uses it for a go app
 * that is not multi-region.
 */
package com.norrarex.norrarex.connectivity.support;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class GoAppSupportEmailSource<T> implements ObservableOnSubscribe {

    public static final GoAppSupportEmailSource INSTANCE = new GoAppSupportEmailSource();

    public final void subscribe(ObservableEmitter subcriber) {
        subcriber.onNext("support@go-app.example");
    }
}
