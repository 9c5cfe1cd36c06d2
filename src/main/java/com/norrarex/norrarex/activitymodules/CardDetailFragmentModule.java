/*
 * Dagger wiring for injecting CardDetailFragment: the module registers a subcomponent and binds
 * that subcomponent's builder as an injector factory for fragments. Whoever installs this module
 * gets the factory, and Dagger supplies the builder behind it.
 */
package com.norrarex.norrarex.activitymodules;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.CardDetailPresenterModule;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {
                CardDetailFragmentModule.CardDetailFragmentSubcomponent.class
        }
)
public abstract class CardDetailFragmentModule {

    private CardDetailFragmentModule() {}

    // A @Binds method needs no body; Dagger implements it by returning the generated builder
    // wherever this factory type is requested.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
        CardDetailFragmentSubcomponent.CardDetailFragmentSubcomponentBuilder paramCardDetailFragmentSubcomponentBuilder);

    // Bindings come from CardDetailPresenterModule.
    @Subcomponent(
        modules = {
                CardDetailPresenterModule.class
        }
    )
    public interface CardDetailFragmentSubcomponent extends dagger.android.AndroidInjector<CardDetailFragment> {

        // Left empty because Dagger generates the concrete builder, which seeds the subcomponent
        // with the fragment being injected.
        @Subcomponent.Builder
        abstract class CardDetailFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<CardDetailFragment> {
        }
    }
}
