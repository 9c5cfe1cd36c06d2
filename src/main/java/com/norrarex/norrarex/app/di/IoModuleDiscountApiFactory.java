/*
 * Supplies DiscountApi objects from IoModule.provideDiscountApi. get() goes through createInstance
 * and createFromModule to createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.DiscountApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleDiscountApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public DiscountApi createInstance() {
        return createFromModule(this.module);
    }

    public static DiscountApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * The result is checked for null before it is returned. A null result throws
     * NullPointerException with this message, so callers always receive a DiscountApi.
     */
    public static DiscountApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideDiscountApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
