/*
 * Error fallback for the branch-URL request stream that never recovers. It always re-emits the
 * same throwable as an error. Before that, it routes unauthorized errors to the shared
 * unauthorized handling and reports any other failure to the session's update listener.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataBranchUrl;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class BranchUrlErrorHandler implements Function<Throwable, ObservableSource<? extends Response<DataBranchUrl>>> {
    public static final BranchUrlErrorHandler INSTANCE = new BranchUrlErrorHandler();

    BranchUrlErrorHandler() {
    }

    @Override
    public final ObservableSource<? extends Response<DataBranchUrl>> apply(Throwable error) {
        if (ErrorUtils.isUnauthorized(error)) {
            ErrorUtils.handleUnauthorized(error);
            return Observable.error(error);
        }
        // The listener is optional; when none is registered the error is still rethrown, only
        // without the notification.
        AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
        if (appUpdateListener != null) {
            appUpdateListener.onError(error);
        }
        return Observable.error(error);
    }
}
