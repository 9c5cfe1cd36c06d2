/*
 * Supplies InAppPurchaseApi objects from IoModule.provideVoucherService, which needs a VoucherApi.
 * That dependency comes from requesterProvider, not from the module.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.InAppPurchaseApi;
import com.norrarex.lib.io.api.VoucherApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IoModuleInAppPurchaseApiFactory implements Factory {
    private IoModule module;
    private Provider<VoucherApi> requesterProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public InAppPurchaseApi createInstance() {
        return createFromModule(this.module, this.requesterProvider);
    }

    /**
     * The provider is queried once per call, before the module method runs. Each InAppPurchaseApi
     * is therefore built around whatever VoucherApi the provider returns at that moment.
     */
    public static InAppPurchaseApi createFromModule(IoModule module, Provider<VoucherApi> requesterProvider) {
        return createChecked(module, requesterProvider.get());
    }

    public static InAppPurchaseApi createChecked(IoModule module, VoucherApi requester) {
        // A null InAppPurchaseApi throws NullPointerException here instead of being returned.
        return Preconditions.checkNotNull(module.provideVoucherService(requester), "Cannot return null from a non-@Nullable @Provides method");
    }
}
