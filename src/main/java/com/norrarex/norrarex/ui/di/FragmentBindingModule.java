/*
 * Registers a subcomponent that injects DiscoverFragment with FragmentServiceModule's bindings. It
 * binds that subcomponent's builder as an AndroidInjector.Factory for fragments.
 */
package com.norrarex.norrarex.ui.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.fragments.DiscoverFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FragmentBindingModule.FragmentSubcomponent.class)
public abstract class FragmentBindingModule {

    private FragmentBindingModule() {}

    /**
     * The builder qualifies because AndroidInjector.Builder implements AndroidInjector.Factory, so
     * no conversion code is needed.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(
            FragmentSubcomponent.FragmentSubcomponentBuilder builder);

    @Subcomponent(modules = FragmentServiceModule.class)
    public interface FragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
        @Subcomponent.Builder
        abstract class FragmentSubcomponentBuilder extends AndroidInjector.Builder<DiscoverFragment> {}
    }
}
