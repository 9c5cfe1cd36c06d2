/*
 * It is installed through onErrorResumeNext in ModuleOrderRepository and holds the database-backed
 * Observable. It swaps that Observable in for a failed network stream after telling the app's
 * update listener, if one is registered.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

// Reports the error and falls back to the module order from the database.
final class ModuleOrderFallback implements Function<Throwable, Observable<List<ModuleOrderType>>> {
    final Observable databaseModules;

    @Override
    public final Observable<List<ModuleOrderType>> apply(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
        if (listener != null) {
            listener.onError(error);
        }

        // Returning the stored source subscribes it afresh, so the database is queried again at
        // this point.
        return this.databaseModules;
    }

    ModuleOrderFallback(Observable databaseModules) {
        this.databaseModules = databaseModules;
    }
}
