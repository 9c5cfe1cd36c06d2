package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * It never recovers: an unauthorized error skips the listener, other errors notify it if present,
 * and the original error always reaches the Single.
 */
final class VoucherErrorHandler implements Function<Throwable, ObservableSource<? extends Voucher>> {
    public static final VoucherErrorHandler INSTANCE = new VoucherErrorHandler();

    VoucherErrorHandler() {
    }

    @Override
    public final ObservableSource<? extends Voucher> apply(Throwable error) {
        if (ErrorUtils.isUnauthorized(error)) {
            ErrorUtils.handleUnauthorized(error);
            return Observable.error(error);
        }
        AppUpdateListener appUpdateListener = SessionManager.AppContainer.getAppUpdateListener();
        if (appUpdateListener != null) {
            appUpdateListener.onError(error);
        }
        return Observable.error(error);
    }
}
