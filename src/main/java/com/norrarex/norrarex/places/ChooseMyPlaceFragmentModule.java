package com.norrarex.norrarex.places;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects ChooseMyPlaceFragment with PlacesModule.
 */
@Module(
        subcomponents = {ChooseMyPlaceFragmentModule.ChooseMyPlaceFragmentSubcomponent.class}
)
public abstract class ChooseMyPlaceFragmentModule {
    @Subcomponent(modules = {PlacesModule.class})
    public interface ChooseMyPlaceFragmentSubcomponent extends AndroidInjector<ChooseMyPlaceFragment> {
        @Subcomponent.Builder
        abstract class ChooseMyPlaceFragmentSubcomponentBuilder extends AndroidInjector.Builder<ChooseMyPlaceFragment> {
        }
    }

    // Dagger only reads the abstract binding and never creates this class.
    private ChooseMyPlaceFragmentModule() {
    }

    // Exposes the subcomponent builder as the injector factory for the fragment.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(ChooseMyPlaceFragmentSubcomponent.ChooseMyPlaceFragmentSubcomponentBuilder builder);
}
