/*
 * Supplies UserFeedbackApi objects from IoModule.provideUserFeedbackApi. get() delegates through
 * createInstance and createFromModule to createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.UserFeedbackApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleUserFeedbackApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public UserFeedbackApi createInstance() {
        return createFromModule(this.module);
    }

    public static UserFeedbackApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * Each call yields a new UserFeedbackRepository. A null result throws NullPointerException
     * carrying this message, so callers never see null.
     */
    public static UserFeedbackApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideUserFeedbackApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
