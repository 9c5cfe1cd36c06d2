/*
 * Supplies BasketApi objects from IoModule.provideBasketApi. get() delegates down the chain
 * createInstance, createFromModule, createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.BasketApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleBasketApiFactory implements Factory {
    private IoModule module;

    /**
     * Factory is implemented as a raw type, so get() returns Object. createInstance returns the
     * typed BasketApi.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public BasketApi createInstance() {
        return createFromModule(this.module);
    }

    public static BasketApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    public static BasketApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideBasketApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
