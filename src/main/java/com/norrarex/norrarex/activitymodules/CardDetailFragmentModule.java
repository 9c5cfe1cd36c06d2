package com.norrarex.norrarex.activitymodules;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.ui.di.FragmentPresenterModule2;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;

/**
 * Registers the subcomponent that injects CardDetailFragment.
 */
@dagger.Module(
        subcomponents = {
                CardDetailFragmentModule.CardDetailFragmentSubcomponent.class
        }
)
public abstract class CardDetailFragmentModule {

    private CardDetailFragmentModule() {}

    // Binds the builder as the factory for androidx fragments. Being abstract, it needs no module
    // instance.
    @Binds
    abstract dagger.android.AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(
        CardDetailFragmentSubcomponent.CardDetailFragmentSubcomponentBuilder paramCardDetailFragmentSubcomponentBuilder);

    // Bindings come from FragmentPresenterModule2, a module not named after this fragment that
    // other fragments may also use.
    @Subcomponent(
        modules = {
                FragmentPresenterModule2.class
        }
    )
    public interface CardDetailFragmentSubcomponent extends dagger.android.AndroidInjector<CardDetailFragment> {

        @Subcomponent.Builder
        abstract class CardDetailFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<CardDetailFragment> {
        }
    }
}
