/*
 * Turns a failure in the bulk-delete space chain into the error that reaches subscribers, with no
 * fallback to stored spaces. Network errors are logged through ErrorUtils. Any other error is
 * first reported to the session's AppUpdateListener, if one is set. In both cases the same
 * throwable is re-emitted unchanged.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class SpacesByIdsErrorHandler<T, R> implements Function {
    public static final SpacesByIdsErrorHandler INSTANCE = new SpacesByIdsErrorHandler();

    public final ObservableSource<? extends List<RetailerSpace>> handleSpaceByIdError(Throwable error) {
        Object result;
        if (ErrorUtils.isNetworkError(error)) {
            ErrorUtils.logError(error);
            result = Observable.error(error);
        } else {
            AppUpdateListener updateListener = SessionManager.INSTANCE.getAppUpdateListener();
            if (updateListener != null) {
                updateListener.onError(error);
            }

            result = Observable.error(error);
        }

        return (ObservableSource) result;
    }

    @Override
    public Object apply(Object obj) {
        return this.handleSpaceByIdError((Throwable) obj);
    }
}
