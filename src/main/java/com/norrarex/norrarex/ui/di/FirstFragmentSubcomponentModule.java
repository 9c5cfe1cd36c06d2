/*
 * Registers an injector subcomponent for CardLinkedFragment. The subcomponent installs
 * CardLinkedModule, and its builder is bound as an AndroidInjector.Factory for fragments so the
 * dagger-android injector can create it and inject that fragment.
 */
package com.norrarex.norrarex.ui.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FirstFragmentSubcomponentModule.FirstFragmentSubcomponent.class)
public abstract class FirstFragmentSubcomponentModule {
    /**
     * The private constructor means the class is never instantiated; only its abstract binding is
     * read.
     */
    private FirstFragmentSubcomponentModule() {}

    /**
     * The concrete builder is exposed under the wildcard Fragment factory type, which is the form
     * AndroidInjector lookups use.
     */
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(FirstFragmentSubcomponent.FirstFragmentSubcomponentBuilder builder);

    @Subcomponent(modules = CardLinkedModule.class)
    public interface FirstFragmentSubcomponent extends AndroidInjector<CardLinkedFragment> {

        @Subcomponent.Builder
        abstract class FirstFragmentSubcomponentBuilder extends AndroidInjector.Builder<CardLinkedFragment> {
        }
    }
}
