/*
 * Error handler for getRetailerLoyaltyStats, with the same branching as SessionErrorHandler but
 * typed for the stats list. Session errors are handed to ErrorUtils, and others go to the app
 * update listener when one is set.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class StatsErrorHandler implements Function<Throwable, ObservableSource<? extends List<RetailerLoyaltyStats>>> {
    public static final StatsErrorHandler INSTANCE = new StatsErrorHandler();

    @Override
    public final ObservableSource<? extends List<RetailerLoyaltyStats>> apply(Throwable error) {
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

            // The original error is re-emitted in both branches, so onErrorResumeNext never
            // substitutes a value and the caller still sees the failure.
            result = (ObservableSource) Observable.error(error);
        }

        return result;
    }
}
