/*
 * Assembles an AppDataSource from a Context, the AppConfiguration and twelve API clients by
 * handing them to ServicesModule.provideHomeService. get delegates to the instance createInstance,
 * which passes the stored providers to the static Provider overload. That overload resolves each
 * provider once and calls the value overload, where the module result is checked for null. Nothing
 * is cached here, so each get resolves all fourteen providers again and calls the module again.
 */
package com.norrarex.norrarex.app.di;

import android.content.Context;

import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.api.DiscountApi;
import com.norrarex.lib.io.api.InAppPurchaseApi;
import com.norrarex.lib.io.api.MarketingPreferencesApi;
import com.norrarex.lib.io.api.OrderingModuleApi;
import com.norrarex.lib.io.api.PaymentSourceApi;
import com.norrarex.lib.io.api.PointsApi;
import com.norrarex.lib.io.api.ReferralApi;
import com.norrarex.lib.io.api.RetailerSpaceApi;
import com.norrarex.lib.io.api.StampCardApi;
import com.norrarex.lib.io.api.UserApi;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.norrarex.services.AppConfiguration;
import com.norrarex.norrarex.data.AppDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one Provider per input to provideHomeService, and each one is asked for its value only
 * when an instance is built.
 */
public final class AppDataSourceFactory implements Factory<AppDataSource> {
    private ServicesModule module;
    private Provider<Context> contextProvider;
    private Provider<AppConfiguration> appConfigProvider;
    private Provider<ActivityApi> activityApiProvider;
    private Provider<DiscountApi> discountApiProvider;
    private Provider<PaymentSourceApi> paymentSourceApiProvider;
    private Provider<InAppPurchaseApi> iapApiProvider;
    private Provider<OrderingModuleApi> orderingModuleApiProvider;
    private Provider<PointsApi> pointsApiProvider;
    private Provider<ReferralApi> referralApiProvider;
    private Provider<RetailerSpaceApi> retailerSpaceApiProvider;
    private Provider<StampCardApi> stampCardApiProvider;
    private Provider<MarketingPreferencesApi> marketingPreferencesApiProvider;
    private Provider<VoucherApi> voucherApiProvider;
    private Provider<UserApi> userApiProvider;

    @Override
    public AppDataSource get() {
        return createInstance();
    }

    public AppDataSource createInstance() {
        // Passes the fields unchanged, in the order of the static overload's parameter list; each
        // provider has a distinct type argument, so the compiler rejects a value placed in the
        // wrong position.
        return createInstance(module, contextProvider, appConfigProvider, activityApiProvider, discountApiProvider, paymentSourceApiProvider, iapApiProvider, orderingModuleApiProvider, pointsApiProvider, referralApiProvider, retailerSpaceApiProvider, stampCardApiProvider, marketingPreferencesApiProvider, voucherApiProvider, userApiProvider);
    }

    public static AppDataSource createInstance(ServicesModule module, Provider<Context> contextProvider, Provider<AppConfiguration> appConfigProvider, Provider<ActivityApi> activityApiProvider, Provider<DiscountApi> discountApiProvider, Provider<PaymentSourceApi> paymentSourceApiProvider, Provider<InAppPurchaseApi> iapApiProvider, Provider<OrderingModuleApi> orderingModuleApiProvider, Provider<PointsApi> pointsApiProvider, Provider<ReferralApi> referralApiProvider, Provider<RetailerSpaceApi> retailerSpaceApiProvider, Provider<StampCardApi> stampCardApiProvider, Provider<MarketingPreferencesApi> marketingPreferencesApiProvider, Provider<VoucherApi> voucherApiProvider, Provider<UserApi> userApiProvider) {
        // Arguments are evaluated left to right, so providers are resolved in parameter order,
        // context first and userApi last; an exception from one provider leaves the later ones
        // unresolved and the module uncalled.
        return createInstance(module, contextProvider.get(), appConfigProvider.get(), activityApiProvider.get(), discountApiProvider.get(), paymentSourceApiProvider.get(), iapApiProvider.get(), orderingModuleApiProvider.get(), pointsApiProvider.get(), referralApiProvider.get(), retailerSpaceApiProvider.get(), stampCardApiProvider.get(), marketingPreferencesApiProvider.get(), voucherApiProvider.get(), userApiProvider.get());
    }

    public static AppDataSource createInstance(ServicesModule module, Context context, AppConfiguration appConfig, ActivityApi activityApi, DiscountApi discountApi, PaymentSourceApi paymentSourceApi, InAppPurchaseApi iapApi, OrderingModuleApi orderingModuleApi, PointsApi pointsApi, ReferralApi referralApi, RetailerSpaceApi retailerSpaceApi, StampCardApi stampCardApi, MarketingPreferencesApi marketingPreferencesApi, VoucherApi voucherApi, UserApi userApi) {
        // provideHomeService is the ServicesModule method that yields the AppDataSource; if it
        // returns null, Preconditions.checkNotNull throws a NullPointerException with the message
        // given instead of returning it.
        return Preconditions.checkNotNull(module.provideHomeService(context, appConfig, activityApi, discountApi, paymentSourceApi, iapApi, orderingModuleApi, pointsApi, referralApi, retailerSpaceApi, stampCardApi, marketingPreferencesApi, voucherApi, userApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
