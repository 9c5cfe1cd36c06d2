/*
 * Supplies PointsApi objects from IoModule.providePointsApi. The VoucherApi that method needs is
 * taken from requesterProvider.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.PointsApi;
import com.norrarex.lib.io.api.VoucherApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IoModulePointsApiFactory implements Factory {
    private IoModule module;
    private Provider<VoucherApi> requesterProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public PointsApi createInstance() {
        return createFromModule(this.module, this.requesterProvider);
    }

    /**
     * requesterProvider.get() runs on every creation, before the module method, so each PointsApi
     * gets a fresh lookup of its VoucherApi. createChecked then rejects a null result.
     */
    public static PointsApi createFromModule(IoModule module, Provider<VoucherApi> requesterProvider) {
        return createChecked(module, requesterProvider.get());
    }

    public static PointsApi createChecked(IoModule module, VoucherApi requester) {
        // A null PointsApi throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePointsApi(requester), "Cannot return null from a non-@Nullable @Provides method");
    }
}
