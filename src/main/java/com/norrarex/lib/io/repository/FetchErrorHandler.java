/*
 * Converts a failed user fetch into an error observable, so subscribers still see the failure. A
 * connection error is first reported through ErrorUtils; other errors go to the app update
 * listener when one is set.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class FetchErrorHandler<T, R> implements Function<Throwable, ObservableSource<? extends User>> {
    public static final FetchErrorHandler INSTANCE = new FetchErrorHandler();

    FetchErrorHandler() {
    }

    @Override
    public final ObservableSource<? extends User> apply(Throwable error) {
        if (ErrorUtils.isConnectionError(error)) {
            ErrorUtils.reportError(error);
            return Observable.error(error);
        }
        // An unset listener leaves the error to be rethrown silently.
        AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
        if (listener != null) {
            listener.onError(error);
        }
        return Observable.error(error);
    }
}
