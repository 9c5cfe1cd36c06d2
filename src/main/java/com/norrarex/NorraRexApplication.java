package com.norrarex;

import com.norrarex.injection.DaggerAppComponent;
import com.norrarex.norrarex.YoyoApplication;

public final class NorraRexApplication extends YoyoApplication {

	@Override
	public void onCreate() {
		DaggerAppComponent
				.builder()
				.application(this)
				.build()
				.inject(this);

		super.onCreate();
	}
}
