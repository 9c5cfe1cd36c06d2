/*
 * Supplies TermsApi objects from IoModule.provideTermsApi. get() delegates to createInstance,
 * which forwards the stored module to createFromModule and createChecked.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.api.TermsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoModuleTermsApiFactory implements Factory {
    private IoModule module;

    @Override
    public Object get() {
        return createInstance();
    }

    public TermsApi createInstance() {
        return createFromModule(this.module);
    }

    public static TermsApi createFromModule(IoModule module) {
        return createChecked(module);
    }

    /**
     * A null result throws NullPointerException with this message, so callers always get a
     * TermsApi.
     */
    public static TermsApi createChecked(IoModule module) {
        return Preconditions.checkNotNull(module.provideTermsApi(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
