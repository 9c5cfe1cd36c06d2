/*
 * Supplies LoginApi objects from IoModule.provideLoginApi. get() passes the stored module through
 * createInstance and createFromModule to createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.LoginApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleLoginApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public LoginApi createInstance() {
        return createFromModule(this.module);
    }

    public static LoginApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A new AccountRepository comes back on each call. If the module returns null, this throws
     * NullPointerException with the message instead.
     */
    public static LoginApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideLoginApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
