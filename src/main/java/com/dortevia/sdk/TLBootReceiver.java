package com.dortevia.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.dortevia.caribou;
import com.dortevia.chamois;
import com.dortevia.deer;
import com.dortevia.dinosaur;
import com.dortevia.gecko;

public class TLBootReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		dinosaur.aardvark_3().aardvark(new Runnable() {
			@Override
			public void run() {
				gecko.aardvark().aardvark(new gecko.albatross() {
					@Override
					public void aardvark(caribou response, Exception error) {
						if (response != null) {
							deer.aardvark().aardvark(new chamois() {
								@Override
								public void finish() {
									TLGcmBroadcastReceiver.completeWakefulIntent(intent);
								}

								@Override
								public void aardvark() {
									TLGcmBroadcastReceiver.completeWakefulIntent(intent);
								}
							});
							deer.aardvark().alpaca(response.anteater_2());
						} else {
							TLBootReceiver.completeWakefulIntent(intent);
						}
					}
				});
			}
		});
	}
}
