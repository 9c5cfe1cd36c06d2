/*
 * Dagger factory for the BannerTextSource. get resolves the AppConfigService2 and Context
 * providers and passes both to HomeFeedProvidesModule.provideFeedConfig. The static variants run
 * the same build from providers or from ready values.
 */
package com.norrarex.norrarex.homeFeedFragment;

import android.content.Context;

import com.norrarex.norrarex.orders.BannerTextSource;
import com.norrarex.norrarex.services.AppConfigService2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFeedConfigFactory implements Factory<BannerTextSource> {
    private HomeFeedProvidesModule module;
    private Provider<AppConfigService2> appConfigProvider;
    private Provider<Context> contextProvider;

    public HomeFeedConfigFactory(HomeFeedProvidesModule module, Provider<AppConfigService2> appConfigProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BannerTextSource get() {
        // Nothing is cached here: provideFeedConfig constructs a new BannerTextProvider, so two
        // get calls return two distinct objects.
        return createConfig();
    }

    public BannerTextSource createConfig() {
        return createConfigFromProviders(module, appConfigProvider, contextProvider);
    }

    public static BannerTextSource createConfigFromProviders(HomeFeedProvidesModule module, Provider<AppConfigService2> appConfigProvider, Provider<Context> contextProvider) {
        // The app config provider is resolved before the context provider, each once per call.
        return createConfigFromParts(module, appConfigProvider.get(), contextProvider.get());
    }

    public static BannerTextSource createConfigFromParts(HomeFeedProvidesModule module, AppConfigService2 appConfig, Context context) {
        // A null from the module fails here with an exception instead of reaching the injection
        // site.
        return Preconditions.checkNotNull(module.provideFeedConfig(appConfig, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
