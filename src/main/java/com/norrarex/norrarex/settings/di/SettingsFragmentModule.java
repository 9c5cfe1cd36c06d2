/*
 * Registers a Dagger Android subcomponent that injects SettingsFragment2 using SettingsModule,
 * which provides the view, lifecycle, tracker and presenter. The @Binds method offers the
 * subcomponent builder as the AndroidInjector.Factory for Fragment types.
 */
package com.norrarex.norrarex.settings.di;

import com.norrarex.norrarex.settings2.SettingsFragment2;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {SettingsFragmentModule.SettingsFragmentSubcomponent.class})
public abstract class SettingsFragmentModule {

    @Subcomponent(modules = {SettingsModule.class})
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment2> {

        @Subcomponent.Builder
        abstract class SettingsFragmentSubcomponentBuilder extends AndroidInjector.Builder<SettingsFragment2> {
        }
    }

    private SettingsFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(
            SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder builder);
}
