/*
 * Supplies ContentFlagApi objects from IoModule.provideContentFlagApi. get() reaches createChecked
 * through createInstance and createFromModule.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.ContentFlagApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleContentFlagApiFactory implements Factory {
    private IoModule module;

    /**
     * Returns Object because Factory is used raw. Callers that need the ContentFlagApi type use
     * createInstance instead.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public ContentFlagApi createInstance() {
        return createFromModule(this.module);
    }

    public static ContentFlagApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A null result fails with NullPointerException and the given message.
     */
    public static ContentFlagApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideContentFlagApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
