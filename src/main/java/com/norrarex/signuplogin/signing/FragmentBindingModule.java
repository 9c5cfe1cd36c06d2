/*
 * Wires Dagger injection for WalkthroughFragment. It declares a subcomponent whose graph comes
 * from WalkthroughModule, and it binds that subcomponent's builder as the fragment AndroidInjector
 * factory, so that AndroidSupportInjection can build the subcomponent for the fragment.
 */
package com.norrarex.signuplogin.signing;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FragmentBindingModule.FragmentSubcomponent.class)
public abstract class FragmentBindingModule {

    /**
     * The private constructor keeps the module from being instantiated; Dagger works from its
     * abstract binding.
     */
    private FragmentBindingModule() {}

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(FragmentSubcomponent.FragmentSubcomponentBuilder builder);

    @Subcomponent(modules = WalkthroughModule.class)
    public interface FragmentSubcomponent extends AndroidInjector<WalkthroughFragment> {
        @Subcomponent.Builder
        abstract class FragmentSubcomponentBuilder extends AndroidInjector.Builder<WalkthroughFragment> {
        }
    }
}
