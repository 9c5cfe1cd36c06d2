/*
 * Error callback for the device token update that casts the value to Throwable and ignores it, so
 * failures go unreported.
 */
package com.norrarex.lib;

import io.reactivex.functions.Consumer;

final class TokenErrorConsumer<T> implements Consumer {
    public static final TokenErrorConsumer INSTANCE = new TokenErrorConsumer();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable it) {
    }
}
