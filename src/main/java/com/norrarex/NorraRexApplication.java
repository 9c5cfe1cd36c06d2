package com.norrarex;

import com.norrarex.injection.AppComponentImpl;
import com.norrarex.norrarex.YoyoApplication;

public final class NorraRexApplication extends YoyoApplication {

	@Override
	public void onCreate() {
		// Firebase's init provider creates the default app before this on a device (the call then
		// returns it); a host that starts no content providers needs it here.
		com.google.firebase.FirebaseApp.initializeApp(this);
		// The same holds for Facebook's init provider; the sign-up and login screens' Facebook buttons need the SDK
		// started, and it needs an app id: "0" stands in for one (there is no Facebook app).
		if (!com.facebook.FacebookSdk.isInitialized()) {
			com.facebook.FacebookSdk.setApplicationId("0");
			com.facebook.FacebookSdk.sdkInitialize(this);
		}
		AppComponentImpl
				.builder()
				.application(this)
				.build()
				.inject(this);

		super.onCreate();
	}
}
