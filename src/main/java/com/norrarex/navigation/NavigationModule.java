/*
 * Binds the Navigator interface for Dagger to an IntentNavigator built from the application
 * Context and the two services.
 */
package com.norrarex.navigation;

import android.content.Context;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class NavigationModule {
	/**
	 * With no scope annotation, Dagger calls this method for every Navigator request, creating a
	 * new IntentNavigator each time.
	 */
	@Provides
	public final Navigator provideNavigator(Context appContext, AppConfigService appConfigService, ExperimentService experimentService) {
		Intrinsics.checkParameterIsNotNull(appContext, "appContext");
		Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
		Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
		return (Navigator)(new IntentNavigator(appContext, appConfigService, experimentService));
	}
}
