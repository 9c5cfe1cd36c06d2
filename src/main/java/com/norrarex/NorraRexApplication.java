package com.norrarex;

import com.norrarex.injection.AppComponentImpl;
import com.norrarex.norrarex.YoyoApplication;

public final class NorraRexApplication extends YoyoApplication {

	@Override
	public void onCreate() {
		AppComponentImpl
				.builder()
				.application(this)
				.build()
				.inject(this);

		super.onCreate();
	}
}
