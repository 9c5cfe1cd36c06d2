/*
 * Supplies a vouchers-package VoucherRepository: get() resolves the AppConfigService provider,
 * then the VoucherApi provider, and passes both to ServicesModule.provideVoucherService, which
 * builds a new VoucherRepositoryImpl. Preconditions.checkNotNull turns a null module result into a
 * NullPointerException.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.services.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherServiceFactory implements Factory {

    private ServicesModule module;
    private Provider<AppConfigService> appConfigServiceProvider;
    private Provider<VoucherApi> voucherRequesterProvider;

    /**
     * Providers arrive as raw types and are not resolved here; their element types are first
     * relied on inside the static provideInstance.
     */
    public VoucherServiceFactory(ServicesModule module, Provider appConfigServiceProvider, Provider voucherRequesterProvider) {
        super();
        this.module = module;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.voucherRequesterProvider = voucherRequesterProvider;
    }

    public VoucherRepository provideInstance() {
        return provideInstance(module, appConfigServiceProvider, voucherRequesterProvider);
    }

    /**
     * Configuration is resolved and passed first and the voucher API second, matching the
     * parameter order of provideVoucherService; if the first provider throws, the second is never
     * asked.
     */
    public static VoucherRepository provideInstance(ServicesModule module, Provider<AppConfigService> appConfigServiceProvider, Provider<VoucherApi> voucherRequesterProvider) {
        return provideInstance(module, appConfigServiceProvider.get(), voucherRequesterProvider.get());
    }

    public static VoucherRepository provideInstance(ServicesModule module, AppConfigService appConfigServiceProvider, VoucherApi voucherRequesterProvider) {
        return Preconditions.checkNotNull(module.provideVoucherService(appConfigServiceProvider, voucherRequesterProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideInstance();
    }
}
