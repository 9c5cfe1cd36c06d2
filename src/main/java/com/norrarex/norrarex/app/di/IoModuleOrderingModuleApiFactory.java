/*
 * Supplies OrderingModuleApi objects from IoModule.provideOrderingModuleApi. This binding is
 * separate from the BasketApi factory, and get() uses the same three-step delegation chain.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.OrderingModuleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleOrderingModuleApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public OrderingModuleApi createInstance() {
        return createFromModule(this.module);
    }

    public static OrderingModuleApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A null result fails here with NullPointerException carrying this message, so no caller sees
     * a null OrderingModuleApi.
     */
    public static OrderingModuleApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideOrderingModuleApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
