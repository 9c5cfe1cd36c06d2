package com.norrarex.lib.io;

import com.norrarex.lib.io.model.yoyo.AppUpdateError;

/**
 * Callbacks for the app update flow. Typed update errors and raw throwables arrive through
 * separate methods.
 */
public interface AppUpdateListener {

	void onUpdateAvailable();

	void onUpdateDownloaded();

	void onUpdateCancelled();

	void onUpdateError(AppUpdateError appUpdateError);

	void onError(Throwable throwable);
}
