/*
 * Handles errors when opening a competition entry. An expired session goes to ErrorUtils, and any
 * other error goes to the app update listener when one is set. Both branches re-raise the same
 * throwable, so the stream still fails and nothing replaces the response.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataOpenEntry;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class OpenEntryErrorHandler implements Function<Throwable, ObservableSource<? extends Response<DataOpenEntry>>> {
	public static final OpenEntryErrorHandler INSTANCE = new OpenEntryErrorHandler();

	@Override
	public ObservableSource<? extends Response<DataOpenEntry>> apply(Throwable error) {
		return handleOpenEntryError(error);
	}

	public final ObservableSource<? extends Response<DataOpenEntry>> handleOpenEntryError(Throwable error) {
		ObservableSource<? extends Response<DataOpenEntry>> result;
		if (ErrorUtils.isSessionExpired(error)) {
			ErrorUtils.handleSessionExpired(error);
			result = Observable.error(error);
		} else {
			AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
			// The listener is optional; with none registered the error is only re-raised.
			if (listener != null) {
				listener.onError(error);
			}

			result = Observable.error(error);
		}

		return result;
	}
}
