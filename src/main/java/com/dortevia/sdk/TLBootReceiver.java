/*
 * On each broadcast, fetches experiments on a TaskRunner thread and hands any response to
 * ExperimentsStore. It then releases the wakeful intent once the store reports back, or at once if
 * the fetch yields nothing.
 */
package com.dortevia.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.dortevia.ExperimentsResponse;
import com.dortevia.ExperimentsUpdateCallback;
import com.dortevia.ExperimentsStore;
import com.dortevia.TaskRunner;
import com.dortevia.ExperimentsFetcher;

public class TLBootReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		TaskRunner.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				ExperimentsFetcher.getInstance().fetch(new ExperimentsFetcher.Callback() {
					@Override
					public void onResult(ExperimentsResponse response, Exception error) {
						if (response != null) {
							// Registered before update is called so the store's finish or aardvark
							// callback can release the intent when the update ends.
							ExperimentsStore.getInstance().setUpdateCallback(new ExperimentsUpdateCallback() {
								@Override
								public void finish() {
									TLGcmBroadcastReceiver.completeWakefulIntent(intent);
								}

								@Override
								public void aardvark() {
									TLGcmBroadcastReceiver.completeWakefulIntent(intent);
								}
							});
							ExperimentsStore.getInstance().update(response.getExperiments());
						} else {
							// Only a null response leads here; the error argument is never read.
							TLBootReceiver.completeWakefulIntent(intent);
						}
					}
				});
			}
		});
	}
}
