/*
 * Supplies the settings view for dependency injection. get() and createView() read the module and
 * fragmentProvider fields, which must be set by then. The static path then takes the
 * SettingsFragment2 from the provider and passes it to SettingsModule.provideSettingsView.
 */
package com.norrarex.norrarex.settings.di;

import com.norrarex.norrarex.settings.presenter.SettingsContract;
import com.norrarex.norrarex.settings2.SettingsFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsViewFactory implements Factory {
    private SettingsModule module;
    private Provider<SettingsFragment2> fragmentProvider;

    @Override
    public Object get() {
        return createView();
    }

    public SettingsContract.SettingsView createView() {
        return createViewFromProvider(module, fragmentProvider);
    }

    public static SettingsContract.SettingsView createViewFromProvider(SettingsModule module, Provider<SettingsFragment2> fragmentProvider) {
        return createViewFromFragment(module, fragmentProvider.get());
    }

    public static SettingsContract.SettingsView createViewFromFragment(SettingsModule module, SettingsFragment2 fragment) {
        SettingsContract.SettingsView settingsView = module.provideSettingsView(fragment);
        // provideSettingsView is not marked @Nullable, so a null view fails here with this
        // message.
        Preconditions.checkNotNull(settingsView, "Cannot return null from a non-@Nullable @Provides method");
        return settingsView;
    }
}
