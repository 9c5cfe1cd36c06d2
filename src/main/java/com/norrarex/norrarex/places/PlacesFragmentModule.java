/*
 * Dagger module that declares the subcomponent used to inject PlacesFragment. It binds that
 * subcomponent's builder as the AndroidInjector factory, and the subcomponent pulls in
 * PlacesProviderModule.
 */
package com.norrarex.norrarex.places;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {PlacesFragmentModule.PlacesFragmentSubcomponent.class})
public abstract class PlacesFragmentModule {

    // Private constructor, so the module is used only through its abstract binding.
    private PlacesFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(
            PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder builder);

    // The subcomponent gets its fragment-scoped providers from PlacesProviderModule.
    @Subcomponent(modules = PlacesProviderModule.class)
    public interface PlacesFragmentSubcomponent extends AndroidInjector<PlacesFragment> {

        @Subcomponent.Builder
        abstract class PlacesFragmentSubcomponentBuilder extends AndroidInjector.Builder<PlacesFragment> {
        }
    }
}
