/*
 * Error handler for getLoyaltyCode. Session errors go to ErrorUtils.handleSessionError, and any
 * other error goes to the app update listener if one is set.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class SessionErrorHandler implements Function<Throwable, ObservableSource<? extends String>> {
    public static final SessionErrorHandler INSTANCE = new SessionErrorHandler();

    @Override
    public final ObservableSource<? extends String> apply(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        ObservableSource result;
        if (ErrorUtils.isSessionError(error)) {
            ErrorUtils.handleSessionError(error);
            result = (ObservableSource) Observable.error(error);
        } else {
            AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
            if (listener != null) {
                listener.onError(error);
            }

            // Both branches return the same throwable wrapped in Observable.error, so the
            // subscriber still receives onError; only the reporting differs.
            result = (ObservableSource) Observable.error(error);
        }

        return result;
    }
}
