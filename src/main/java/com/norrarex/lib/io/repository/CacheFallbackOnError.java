package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.Membership;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

// Falls back to the cached memberships unless the error is a connection error.
final class CacheFallbackOnError<T, R> implements Function<Throwable, ObservableSource<? extends List<? extends Membership>>> {
    /**
     * May be null when no cache query was available.
     */
    final Observable cachedObservable;

    CacheFallbackOnError(Observable cachedObservable) {
        this.cachedObservable = cachedObservable;
    }

    @Override
    public final ObservableSource<? extends List<Membership>> apply(Throwable th) {
        // Connection errors are reported and passed on, so the caller sees the failure rather than
        // cached data.
        if (ErrorUtils.isConnectionError(th)) {
            ErrorUtils.reportConnectionError(th);
            return Observable.error(th);
        }
        // Other errors go to the app listener if one is set, then the cached rows, if any, replace
        // the error.
        AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
        if (appUpdateListener != null) {
            appUpdateListener.onError(th);
        }
        if (this.cachedObservable == null) {
            return Observable.error(th);
        }
        return this.cachedObservable;
    }
}
