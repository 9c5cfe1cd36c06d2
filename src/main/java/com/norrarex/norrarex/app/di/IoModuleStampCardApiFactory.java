/*
 * Supplies StampCardApi objects from IoModule.provideStampCardApi. get() goes through
 * createInstance and createFromModule to createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.StampCardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleStampCardApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public StampCardApi createInstance() {
        return createFromModule(this.module);
    }

    public static StampCardApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * The module is called on every request, giving a new StampCardRepository each time. If it
     * returns null, this throws NullPointerException with the message.
     */
    public static StampCardApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideStampCardApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
