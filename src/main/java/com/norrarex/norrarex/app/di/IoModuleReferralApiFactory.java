/*
 * Supplies ReferralApi objects from IoModule.provideReferralApi. get() goes through createInstance
 * and createFromModule to createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.ReferralApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleReferralApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public ReferralApi createInstance() {
        return createFromModule(this.module);
    }

    public static ReferralApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * The module is called once per request. If it returns null, this throws NullPointerException
     * with the message, so callers never receive null.
     */
    public static ReferralApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideReferralApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
