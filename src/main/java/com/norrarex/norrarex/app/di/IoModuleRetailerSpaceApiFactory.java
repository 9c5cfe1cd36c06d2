/*
 * Supplies RetailerSpaceApi objects from IoModule.provideRetailerSpaceApi. get() delegates through
 * createInstance and createFromModule.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.RetailerSpaceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleRetailerSpaceApiFactory implements Factory {
    private IoModule module;

    /**
     * Factory is implemented raw, so this returns Object. createInstance returns the
     * RetailerSpaceApi type.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public RetailerSpaceApi createInstance() {
        return createFromModule(this.module);
    }

    public static RetailerSpaceApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A null result throws NullPointerException with this message.
     */
    public static RetailerSpaceApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideRetailerSpaceApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
