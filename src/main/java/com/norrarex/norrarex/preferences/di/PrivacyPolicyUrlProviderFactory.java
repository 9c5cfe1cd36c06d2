/*
 * Dagger factory for PreferenceLinks: get calls create, which resolves the context provider and
 * passes the Context through proxyProvide to the module's providePrivacyPolicyUrlProvider. The
 * result is checked for null before it is returned.
 */
package com.norrarex.norrarex.preferences.di;

import android.content.Context;

import com.norrarex.norrarex.userpreferences.ui.PreferenceLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyPolicyUrlProviderFactory implements Factory {
    private PreferencesModule module;
    private Provider<Context> contextProvider;

    @Override
    public Object get() {
        return create();
    }

    public PreferenceLinks create() {
        return provideFromProvider(module, contextProvider);
    }

    public static PreferenceLinks provideFromProvider(PreferencesModule module, Provider<Context> contextProvider) {
        return proxyProvide(module, contextProvider.get());
    }

    /**
     * Static entry point that needs only a module instance and a Context, with no provider
     * involved.
     */
    public static PreferenceLinks proxyProvide(PreferencesModule instance, Context value) {
        return Preconditions.checkNotNull(
                instance.providePrivacyPolicyUrlProvider(value),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
