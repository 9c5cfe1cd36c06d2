/*
 * Supplies OutletApi objects from IoModule.provideOutletApi. get() calls createInstance, which
 * passes the stored module on to createFromModule and createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.OutletApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleOutletApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public OutletApi createInstance() {
        return createFromModule(this.module);
    }

    public static OutletApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * The module is called again on each request. A null result throws NullPointerException with
     * the message.
     */
    public static OutletApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideOutletApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
