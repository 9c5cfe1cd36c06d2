/*
 * Supplies PaymentSourceApi objects from IoModule.providePaymentSourceApi. get() reaches
 * createChecked by way of createInstance and createFromModule.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.PaymentSourceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModulePaymentSourceApiFactory implements Factory {
    private IoModule module;

    /**
     * Returns Object because Factory is used raw. createInstance gives the typed PaymentSourceApi.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public PaymentSourceApi createInstance() {
        return createFromModule(this.module);
    }

    public static PaymentSourceApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A null result throws NullPointerException with this message and is never returned.
     */
    public static PaymentSourceApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.providePaymentSourceApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
