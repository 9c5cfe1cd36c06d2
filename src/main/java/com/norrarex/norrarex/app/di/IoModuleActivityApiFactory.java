/*
 * Supplies ActivityApi objects to Dagger from IoModule.provideActivityApi. get() calls
 * createInstance, which passes the stored module through createFromModule to createChecked, giving
 * a new object per call.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.ActivityApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleActivityApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public ActivityApi createInstance() {
        return createFromModule(this.module);
    }

    public static ActivityApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A null result throws NullPointerException with this message, so no caller receives a null
     * ActivityApi.
     */
    public static ActivityApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideActivityApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
