/*
 * Supplies RetailerLoyaltyApi objects from IoModule.provideRetailerLoyaltyApi. get() uses the
 * createInstance, createFromModule, createChecked chain.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleRetailerLoyaltyApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public RetailerLoyaltyApi createInstance() {
        return createFromModule(this.module);
    }

    public static RetailerLoyaltyApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * Each call yields a new LoyaltyRepository. A null result throws NullPointerException carrying
     * this message and is never returned.
     */
    public static RetailerLoyaltyApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideRetailerLoyaltyApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
