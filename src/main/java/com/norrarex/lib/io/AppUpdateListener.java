/*
 * Callbacks for update and account-state events; implementers must handle the five abstract ones,
 * while the four default hooks do nothing.
 */
package com.norrarex.lib.io;

import com.norrarex.lib.io.model.yoyo.AppUpdateError;

public interface AppUpdateListener {

	default void onUpdateAvailable() {}

	default void onUpdateDownloaded() {}

	default void onUpdateCancelled() {}

	void onAppUpdateRequired(AppUpdateError appUpdateError);

	void onError(Throwable throwable);

	void onSignOutRequired();

	void onUserBlocked();

	void onTermsUpdated();

	default void onMaintenance() {}
}
