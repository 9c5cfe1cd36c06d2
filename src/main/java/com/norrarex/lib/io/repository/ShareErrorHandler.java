/*
 * Completable counterpart of the branch-URL error handler, used for the voucher share call.
 * Unauthorized errors go to the shared unauthorized handling, and other errors are reported to the
 * update listener if one is set. In both cases the original error is re-emitted, so the caller
 * still fails.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

final class ShareErrorHandler implements Function<Throwable, CompletableSource> {
    public static final ShareErrorHandler INSTANCE = new ShareErrorHandler();

    ShareErrorHandler() {
    }

    @Override
    public final CompletableSource apply(Throwable error) {
        if (ErrorUtils.isUnauthorized(error)) {
            ErrorUtils.handleUnauthorized(error);
            return Completable.error(error);
        }
        AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
        if (appUpdateListener != null) {
            appUpdateListener.onError(error);
        }
        return Completable.error(error);
    }
}
