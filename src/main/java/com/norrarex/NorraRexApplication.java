package com.norrarex;

import com.norrarex.injection.AppComponentImpl;
import com.norrarex.norrarex.YoyoApplication;

public final class NorraRexApplication extends YoyoApplication {

	@Override
	public void onCreate() {
		// Firebase's init provider creates the default app before this on a device (the call then
		// returns it); a host that starts no content providers needs it here.
		com.google.firebase.FirebaseApp.initializeApp(this);
		AppComponentImpl
				.builder()
				.application(this)
				.build()
				.inject(this);

		super.onCreate();
	}
}
