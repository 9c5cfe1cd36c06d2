/*
 * Supplies MarketingPreferencesApi objects from IoModule.provideMarketingPreferencesApi. get()
 * delegates through createInstance and createFromModule.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.MarketingPreferencesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleMarketingPreferencesApiFactory implements Factory {
    private IoModule module;

    /**
     * Factory is implemented raw, so this returns Object. createInstance returns the
     * MarketingPreferencesApi type.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public MarketingPreferencesApi createInstance() {
        return createFromModule(this.module);
    }

    public static MarketingPreferencesApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A null result throws NullPointerException with this message, so callers never receive null.
     */
    public static MarketingPreferencesApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideMarketingPreferencesApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
