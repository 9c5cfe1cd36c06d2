/*
 * Declares a Dagger subcomponent that injects MyActivityFragment, built from the empty feed module
 * and the cast module that exposes the fragment as a detail view. The subcomponent's builder is
 * bound into the parent graph as an AndroidInjector.Factory for Fragment, which is how
 * dagger.android creates the subcomponent and injects the fragment's fields.
 */
package com.norrarex.activityfeed.injection;

import androidx.fragment.app.Fragment;

import com.norrarex.activityfeed.ui.feed.MyActivityFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = DetailFragmentBindingModule.DetailFragmentSubcomponent.class)
public abstract class DetailFragmentBindingModule {

    /**
     * The class only carries abstract declarations for Dagger, so the private constructor stops
     * other code from instantiating or subclassing it.
     */
    private DetailFragmentBindingModule() {
    }

    @Subcomponent(modules = {AbstractFeedModule.class, DetailFragmentCastModule.class})
    public interface DetailFragmentSubcomponent extends AndroidInjector<MyActivityFragment> {

        @Subcomponent.Builder
        abstract class DetailFragmentSubcomponentBuilder extends AndroidInjector.Builder<MyActivityFragment> {
        }
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(
            DetailFragmentSubcomponent.DetailFragmentSubcomponentBuilder stateBuilder);
}
