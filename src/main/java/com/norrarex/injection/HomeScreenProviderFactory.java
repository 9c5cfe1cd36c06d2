/*
 * Dagger factory for HomeScreenProvider. Both get and provideInstance end in
 * proxyProvideHomeScreenProvider, which calls MessageReceiverModule.provideHomeScreenProvider with
 * no caching, so each call yields a new DefaultHomeScreenProvider.
 */
package com.norrarex.injection;

import com.norrarex.norrarex.app.navigation.HomeScreenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeScreenProviderFactory
        implements Factory<HomeScreenProvider> {
    private final MessageReceiverModule module;

    public HomeScreenProviderFactory(MessageReceiverModule module) {
        this.module = module;
    }

    @Override
    public HomeScreenProvider get() {
        return provideInstance(module);
    }

    public static HomeScreenProvider provideInstance(MessageReceiverModule module) {
        return proxyProvideHomeScreenProvider(module);
    }

    public static HomeScreenProviderFactory create(MessageReceiverModule module) {
        return new HomeScreenProviderFactory(module);
    }

    /**
     * A null from the module fails here with the given message instead of reaching a consumer.
     */
    public static HomeScreenProvider proxyProvideHomeScreenProvider(MessageReceiverModule instance) {
        return Preconditions.checkNotNull(instance.
                provideHomeScreenProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
