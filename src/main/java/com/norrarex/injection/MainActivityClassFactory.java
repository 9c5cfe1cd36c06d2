/*
 * Zero-argument Kotlin function held as one shared INSTANCE that returns MainActivity.class when
 * invoked; MessageReceiverModule hands it to DefaultHomeScreenProvider as the activity class
 * source.
 */
package com.norrarex.injection;

import com.norrarex.main.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainActivityClassFactory extends Lambda implements Function0 {
	public static final MainActivityClassFactory INSTANCE;

	@Override
	public Object invoke() {
		return getActivityClass();
	}

	public final Class<MainActivity> getActivityClass() {
		return MainActivity.class;
	}

	MainActivityClassFactory() {
		super(0);
	}


	static {
		MainActivityClassFactory mainactivityclassfactory = new MainActivityClassFactory();
		INSTANCE = mainactivityclassfactory;
	}
}
