/*
 * Consumer used as an RxJava onError handler; it discards every throwable it receives, so a failed
 * stream ends silently.
 */
package com.norrarex.norrarex.ui.views;

import io.reactivex.functions.Consumer;

final class ErrorIgnorer<T> implements Consumer {

    public final void ignoreError(Throwable error) {
    }

    @Override
    public void accept(Object p1) {
        this.ignoreError((Throwable) p1);
    }

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();
}
