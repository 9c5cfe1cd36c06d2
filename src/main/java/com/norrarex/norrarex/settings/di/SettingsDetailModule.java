/*
 * Registers a Dagger Android subcomponent that injects SettingsFragment, built with
 * SettingsPreferencesProvider as its module. The @Binds method exposes the subcomponent's builder
 * as the AndroidInjector.Factory for Fragment types, which lets a SettingsFragment be injected
 * through it.
 */
package com.norrarex.norrarex.settings.di;

import com.norrarex.norrarex.settings2.SettingsFragment;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {SettingsDetailModule.SettingsDetailSubcomponent.class})
public abstract class SettingsDetailModule {

    @Subcomponent(modules = {SettingsPreferencesProvider.class})
    public interface SettingsDetailSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Builder
        abstract class SettingsDetailSubcomponentBuilder extends AndroidInjector.Builder<SettingsFragment> {
        }
    }

    // The class is never instantiated; Dagger only reads its annotations and its abstract binding.
    private SettingsDetailModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(
            SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder builder);
}
