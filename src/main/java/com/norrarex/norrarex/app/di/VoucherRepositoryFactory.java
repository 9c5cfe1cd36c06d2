/*
 * Builds a VoucherRepository by resolving an InAppPurchaseApi and passing it to
 * ServicesModule.provideIapService. get goes through the instance createInstance to the Provider
 * overload, which asks the provider once per request. That overload then calls the value overload,
 * where a null module result becomes a NullPointerException with the message shown.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.InAppPurchaseApi;
import com.norrarex.norrarex.voucher.VoucherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherRepositoryFactory implements Factory<VoucherRepository> {
    private ServicesModule module;
    private Provider<InAppPurchaseApi> iapApiProvider;

    @Override
    public VoucherRepository get() {
        return createInstance();
    }

    public VoucherRepository createInstance() {
        return createInstance(module, iapApiProvider);
    }

    public static VoucherRepository createInstance(ServicesModule module, Provider<InAppPurchaseApi> iapApiProvider) {
        return createInstance(module, iapApiProvider.get());
    }

    public static VoucherRepository createInstance(ServicesModule module, InAppPurchaseApi iapApi) {
        return Preconditions.checkNotNull(module.provideIapService(iapApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
