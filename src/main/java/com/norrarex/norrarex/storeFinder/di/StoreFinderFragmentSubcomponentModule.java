/*
 * Registers a Dagger subcomponent that injects FindStoreFragment using StoreFinderModule's
 * bindings. Its builder is bound as the AndroidInjector.Factory for fragments, which lets
 * dagger-android create that subcomponent when the fragment is injected.
 */
package com.norrarex.norrarex.storeFinder.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {StoreFinderFragmentSubcomponentModule.StoreFinderFragmentSubcomponent.class})
public abstract class StoreFinderFragmentSubcomponentModule {

  // With a private constructor, the class cannot be instantiated from outside, so it only carries
  // the annotations.
  private StoreFinderFragmentSubcomponentModule() {
  }

  @Subcomponent(modules = StoreFinderModule.class)
  public interface StoreFinderFragmentSubcomponent
      extends AndroidInjector<FindStoreFragment> {
    @Subcomponent.Builder
    abstract class StoreFinderFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<FindStoreFragment> {}
  }

  // The abstract method has no body; the @Binds annotation lets Dagger expose the builder under
  // the wider factory type.
  @Binds
  abstract AndroidInjector.Factory<? extends Fragment>
  bindFragmentInjector(StoreFinderFragmentSubcomponent.StoreFinderFragmentSubcomponentBuilder
      builder);
}
