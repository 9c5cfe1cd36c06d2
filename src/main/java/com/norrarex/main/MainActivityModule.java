/*
 * Provides the navigation and Google Pay objects for the main screen, both built from the
 * MainActivity being injected.
 */
package com.norrarex.main;

import android.app.Activity;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.services.GooglePayClient;
import com.norrarex.norrarex.services.GooglePayGateway;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class MainActivityModule {
    @Provides
    public final Navigator provideNavigator(MainActivity mainActivity) {
        Intrinsics.checkParameterIsNotNull(mainActivity, "main");
        // Returns whatever the activity's getNavigator gives, rather than building a new
        // navigator.
        return mainActivity.getNavigator();
    }

    @Provides
    public final GooglePayGateway provideGooglePayGateway(MainActivity mainActivity) {
        Intrinsics.checkParameterIsNotNull(mainActivity, "activity");
        // A new GooglePayClient bound to this activity is constructed on each call.
        return new GooglePayClient(mainActivity);
    }
}
