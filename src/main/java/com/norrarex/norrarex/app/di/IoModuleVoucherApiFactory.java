/*
 * Supplies VoucherApi objects from IoModule.provideVoucherRequester. This is also the VoucherApi
 * that the purchase and points factories can receive through their providers.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.VoucherApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleVoucherApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public VoucherApi createInstance() {
        return createFromModule(this.module);
    }

    public static VoucherApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A new VoucherRepository is built per call. A null result throws NullPointerException with
     * this message.
     */
    public static VoucherApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideVoucherRequester(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
