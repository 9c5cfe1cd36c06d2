/*
 * Shared RxJava error consumer that writes a failed details subscription, with its stack trace, to
 * the Android log under the tag ErrorLogger.
 */
package com.norrarex.norrarex.partnerLink.ui;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class ErrorLogger<T> implements Consumer {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Object e) {
        logError((Throwable) e);
    }

    public final void logError(Throwable it) {
        Log.e("ErrorLogger", "Details subscription failed", it);
    }
}
