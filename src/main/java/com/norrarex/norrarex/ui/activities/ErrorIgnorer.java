package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

// Swallows errors from the region updates in PasswordActivity
final class ErrorIgnorer<T> implements Consumer {
    /**
     * Stateless, so one shared instance serves every subscriber.
     */
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    @Override
    public void accept(Object o) {
        handleError((Throwable) o);
    }

    /**
     * Every error is dropped with no logging.
     */
    public final void handleError(Throwable it) {}
}
