/*
 * Dagger factory for the BannerTextSource: each get() resolves the config service and a Context,
 * and RetailerModule.provideRetailerConfig wraps them in a new BannerTextProvider.
 */
package com.norrarex.norrarex.retailer2;

import android.content.Context;

import com.norrarex.norrarex.orders.BannerTextSource;
import com.norrarex.norrarex.services.AppConfigService2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetailerConfigFactory implements Factory<BannerTextSource>
{
    private Provider<AppConfigService2> configServiceProvider;
    private Provider<Context> contextProvider;
    private RetailerModule module;

    @Override
    public BannerTextSource get()
    {
        return getRetailerConfig();
    }

    public BannerTextSource getRetailerConfig()
    {
        return proxyProvideRetailerConfig(module, configServiceProvider, contextProvider);
    }

    public static BannerTextSource proxyProvideRetailerConfig(RetailerModule module,
        Provider<AppConfigService2> configServiceProvider, Provider<Context> contextProvider)
    {
        // Both providers are resolved on every call, the config service first and the context
        // second.
        return proxyProvideRetailerConfig(module, configServiceProvider.get(), contextProvider.get());
    }

    public static BannerTextSource proxyProvideRetailerConfig(RetailerModule module, AppConfigService2 configService,
        Context context)
    {
        BannerTextSource result = module.provideRetailerConfig(configService, context);
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
