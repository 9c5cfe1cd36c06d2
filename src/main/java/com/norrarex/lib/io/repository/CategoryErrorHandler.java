/*
 * Error step for the category pipeline: it reports the failure through one of two side channels
 * and then re-emits the same Throwable. Subscribers therefore still end in onError rather than
 * receiving a fallback list.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.Category;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CategoryErrorHandler<T, R> implements Function {
    public static final CategoryErrorHandler instance = new CategoryErrorHandler();

    @Override
    public Object apply(Object o) {
        return handleError((Throwable) o);
    }

    public final ObservableSource<? extends List<Category>> handleError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // When ErrorUtils.shouldHandle accepts the error, only ErrorUtils.handle sees it; the app
        // update listener is reached only in the other case.
        if (ErrorUtils.shouldHandle(error)) {
            ErrorUtils.handle(error);
            return Observable.<List<Category>>error(error);
        } else {
            AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
            // With no listener registered, the error is reported nowhere, but it is still
            // re-emitted on the next line.
            if (appUpdateListener != null) appUpdateListener.onError(error);
            return Observable.<List<Category>>error(error);
        }
    }

    CategoryErrorHandler() {
    }
}
