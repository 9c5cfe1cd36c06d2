/*
 * Supplies CatalogApi objects from IoModule.provideCatalogApi. Each get() passes through
 * createInstance and createFromModule to createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.CatalogApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleCatalogApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public CatalogApi createInstance() {
        return createFromModule(this.module);
    }

    public static CatalogApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * Rejects a null result from the module with NullPointerException and this message, so the
     * returned CatalogApi is never null.
     */
    public static CatalogApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideCatalogApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
