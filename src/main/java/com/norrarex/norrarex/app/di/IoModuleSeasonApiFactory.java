/*
 * Supplies SeasonApi objects from IoModule.provideSeasonApi. get() passes the stored module
 * through createInstance and createFromModule to createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.SeasonApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleSeasonApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public SeasonApi createInstance() {
        return createFromModule(this.module);
    }

    public static SeasonApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A new SeasonRepository is built per call. A null result fails with NullPointerException and
     * this message instead of being returned.
     */
    public static SeasonApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideSeasonApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
