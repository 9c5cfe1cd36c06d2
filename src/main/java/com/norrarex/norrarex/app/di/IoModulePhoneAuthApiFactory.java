/*
 * Supplies PhoneAuthApi objects from IoModule.providePhoneAuthApi. get() delegates through
 * createInstance and createFromModule to createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.PhoneAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModulePhoneAuthApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public PhoneAuthApi createInstance() {
        return createFromModule(this.module);
    }

    public static PhoneAuthApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A new PhoneAuthRepository is built on each call. A null result fails with
     * NullPointerException and this message instead of being passed on.
     */
    public static PhoneAuthApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.providePhoneAuthApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
