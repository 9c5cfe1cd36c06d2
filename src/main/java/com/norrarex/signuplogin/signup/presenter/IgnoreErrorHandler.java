/*
 * Rx error consumer that discards every throwable, shared through one static instance so a
 * subscription can drop its errors silently.
 */
package com.norrarex.signuplogin.signup.presenter;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.Nullable;

final class IgnoreErrorHandler<T> implements Consumer<Throwable> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    IgnoreErrorHandler() {
    }

    @Override
    public final void accept(@Nullable Throwable it) {
    }
}
