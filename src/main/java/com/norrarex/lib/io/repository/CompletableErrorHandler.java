/*
 * Reports a failure from a Completable chain, then fails the chain with the same throwable.
 * Connection errors go only to ErrorUtils.reportConnectionError; any other error goes to the
 * session's app update listener when one is set. The caller always still sees the error.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

final class CompletableErrorHandler<T, R> implements Function {
    public static final CompletableErrorHandler INSTANCE = new CompletableErrorHandler();

    @Override
    public Object apply(Object obj) {
        return mapCompletableError((Throwable) obj);
    }

    public final CompletableSource mapCompletableError(Throwable th) {
        if (ErrorUtils.isConnectionError(th)) {
            ErrorUtils.reportConnectionError(th);
            return Completable.error(th);
        }
        AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
        if (appUpdateListener != null) {
            appUpdateListener.onError(th);
        }
        return Completable.error(th);
    }
}
