/*
 * A single shared RxJava consumer that takes a Throwable and does nothing with it, so errors
 * passed to it are dropped.
 */
package com.norrarex.norrarex.personaldetails;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer {

    public static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer<>();

    public final void ignoreError(Throwable it) {
    }

    @Override
    public void accept(Object it) {
        ignoreError((Throwable) it);
    }
}
