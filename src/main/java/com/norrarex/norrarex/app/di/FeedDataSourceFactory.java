/*
 * Builds a FeedDataSource by passing the AppConfiguration and the activity, stamp card and voucher
 * API clients to ServicesModule.provideActivityFeedService. The constructor only stores the module
 * and the four providers. When get runs, it goes through the instance createInstance to the
 * Provider overload and then to the value overload, fetching the values at that point. Each get
 * therefore resolves all four providers again and calls the module again, and a null result
 * becomes a NullPointerException.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.api.StampCardApi;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.norrarex.feed.FeedDataSource;
import com.norrarex.norrarex.services.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedDataSourceFactory implements Factory<FeedDataSource> {
    private ServicesModule module;
    private Provider<AppConfiguration> appConfigProvider;
    private Provider<ActivityApi> activityApiProvider;
    private Provider<StampCardApi> stampCardApiProvider;
    private Provider<VoucherApi> voucherApiProvider;

    public FeedDataSourceFactory(ServicesModule module, Provider<AppConfiguration> appConfigProvider, Provider<ActivityApi> activityApiProvider, Provider<StampCardApi> stampCardApiProvider, Provider<VoucherApi> voucherApiProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.activityApiProvider = activityApiProvider;
        this.stampCardApiProvider = stampCardApiProvider;
        this.voucherApiProvider = voucherApiProvider;
    }

    @Override
    public FeedDataSource get() {
        return createInstance();
    }

    public FeedDataSource createInstance() {
        return createInstance(module, appConfigProvider, activityApiProvider, stampCardApiProvider, voucherApiProvider);
    }

    public static FeedDataSource createInstance(ServicesModule module, Provider<AppConfiguration> appConfigProvider, Provider<ActivityApi> activityApiProvider, Provider<StampCardApi> stampCardApiProvider, Provider<VoucherApi> voucherApiProvider) {
        // Providers are resolved left to right, the configuration first and the voucher API last;
        // if one throws, the later ones are not resolved and the module is not called.
        return createInstance(module, appConfigProvider.get(), activityApiProvider.get(), stampCardApiProvider.get(), voucherApiProvider.get());
    }

    public static FeedDataSource createInstance(ServicesModule module, AppConfiguration appConfig, ActivityApi activityApi, StampCardApi stampCardApi, VoucherApi voucherApi) {
        return Preconditions.checkNotNull(module.provideActivityFeedService(appConfig, activityApi, stampCardApi, voucherApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
