/*
 * Supplies two bindings: a single MessageRouter built from the home screen provider, analytics,
 * key-value store and app config, and an unscoped DefaultHomeScreenProvider pointed at
 * MainActivity.
 */
package com.norrarex.injection;

import com.norrarex.norrarex.app.navigation.DefaultHomeScreenProvider;
import com.norrarex.norrarex.app.navigation.HomeScreenProvider;
import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.app.receivers.MessageRouter;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class MessageReceiverModule {

    @Provides
    @Singleton
    public final MessageReceiver provideMessageReceiver(HomeScreenProvider specifier, AnalyticsTracker analytics,
                                                        KeyValueStore preferenceServiceInterface, AppConfigService2 appConfigService) {
        // Each argument is checked for null first, so a missing dependency fails naming the
        // parameter before MessageRouter is constructed.
        Intrinsics.checkParameterIsNotNull(specifier, "specifier");
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(preferenceServiceInterface, "preferenceServiceInterface");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        return new MessageRouter(specifier, analytics, preferenceServiceInterface, appConfigService);
    }

    /**
     * Not scoped: each request yields a new DefaultHomeScreenProvider sharing the one
     * MainActivityClassFactory.
     */
    @Provides
    public final HomeScreenProvider provideHomeScreenProvider() {
        return new DefaultHomeScreenProvider(MainActivityClassFactory.INSTANCE);
    }

}
