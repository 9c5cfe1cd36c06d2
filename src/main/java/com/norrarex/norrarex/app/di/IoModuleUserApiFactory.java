/*
 * Supplies UserApi objects from IoModule.provideUserApi. get() passes through createInstance and
 * createFromModule to createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleUserApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public UserApi createInstance() {
        return createFromModule(this.module);
    }

    public static UserApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * The module builds a new UserApiImpl on each call. If it returns null, this throws
     * NullPointerException with the message instead of returning it.
     */
    public static UserApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideUserApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
