/*
 * Dagger factory for MessageReceiver, holding the module and four dependency providers. On each
 * get it resolves every provider and passes the results to
 * MessageReceiverModule.provideMessageReceiver, rejecting a null result. It keeps no instance, so
 * any single-instance behaviour for the @Singleton binding lies outside this class.
 */
package com.norrarex.injection;

import com.norrarex.norrarex.app.navigation.HomeScreenProvider;
import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageReceiverFactory implements Factory<MessageReceiver> {
    /**
     * Module whose provideMessageReceiver does the actual construction.
     */
    private final MessageReceiverModule module;
    /**
     * Each Provider below is asked for a value on every get, not at construction.
     */
    private final Provider<HomeScreenProvider> homeScreenProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<KeyValueStore> preferenceServiceProvider;
    private final Provider<AppConfigService2> appConfigServiceProvider;

    public MessageReceiverFactory(MessageReceiverModule module,
                                  Provider<HomeScreenProvider> homeScreenProvider,
                                  Provider<AnalyticsTracker> analyticsProvider,
                                  Provider<KeyValueStore> preferenceServiceProvider,
                                  Provider<AppConfigService2> appConfigServiceProvider) {
        this.module = module;
        this.homeScreenProvider = homeScreenProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
    }

    @Override
    public MessageReceiver get() {
        return provideInstance(module, homeScreenProvider, analyticsProvider, preferenceServiceProvider, appConfigServiceProvider);
    }

    /**
     * Resolves the providers in argument order (home screen, analytics, key-value store, app
     * config) before the module runs, so a failing provider stops the build there.
     */
    public static MessageReceiver provideInstance(MessageReceiverModule module,
                                                  Provider<HomeScreenProvider> homeScreenProvider,
                                                  Provider<AnalyticsTracker> analyticsProvider, Provider<KeyValueStore> preferenceServiceProvider, Provider<AppConfigService2> appConfigServiceProvider) {
        return proxyProvideMessageReceiver(module, homeScreenProvider.get(), analyticsProvider.get(),
                preferenceServiceProvider.get(), appConfigServiceProvider.get());
    }

    /**
     * Static creation point mirroring the constructor; nothing is resolved until get.
     */
    public static MessageReceiverFactory create(MessageReceiverModule module,
                                                Provider<HomeScreenProvider> homeScreenProvider,
                                                Provider<AnalyticsTracker> analyticsProvider, Provider<KeyValueStore> preferenceServiceProvider, Provider<AppConfigService2> appConfigServiceProvider) {
        return new MessageReceiverFactory(module, homeScreenProvider, analyticsProvider, preferenceServiceProvider, appConfigServiceProvider);
    }

    public static MessageReceiver proxyProvideMessageReceiver(MessageReceiverModule instance,
                                                              HomeScreenProvider homeScreenProvider, AnalyticsTracker analyticsProvider,
                                                              KeyValueStore preferenceServiceProvider, AppConfigService2 appConfigServiceProvider) {
        return Preconditions.checkNotNull(instance.provideMessageReceiver(homeScreenProvider,
                analyticsProvider, preferenceServiceProvider, appConfigServiceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
