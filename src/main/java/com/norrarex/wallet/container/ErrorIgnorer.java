package com.norrarex.wallet.container;

import io.reactivex.functions.Consumer;

final class ErrorIgnorer<T> implements Consumer {

    public static final ErrorIgnorer instance = new ErrorIgnorer<Object>();

    @Override
    public void accept(Object value) {
        // The cast assumes only Throwables are passed. One shared instance serves every
        // subscriber.
        ignoreError((Throwable) value);
    }

    // Errors of the card stream are dropped on purpose
    public final void ignoreError(Throwable e) {
    }

}
