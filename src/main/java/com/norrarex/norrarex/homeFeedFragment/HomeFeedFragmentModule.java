/*
 * Declares a Dagger Android subcomponent for HomeFeedFragment and binds its builder as the
 * AndroidInjector.Factory used to inject that fragment. The subcomponent pulls in
 * HomeFeedProvidesModule and HomeFragmentMarker, so their bindings are available while this
 * fragment is injected.
 */
package com.norrarex.norrarex.homeFeedFragment;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.home.HomeFragmentMarker;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {HomeFeedFragmentModule.HomeFeedSubcomponent.class})
public abstract class HomeFeedFragmentModule {

    @Subcomponent(modules = {HomeFeedProvidesModule.class, HomeFragmentMarker.class})
    public interface HomeFeedSubcomponent extends AndroidInjector<HomeFeedFragment> {

        @Subcomponent.Builder
        abstract class HomeFeedSubcomponentBuilder extends AndroidInjector.Builder<HomeFeedFragment> {
        }
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindHomeFeedSubcomponentBuilder(
            HomeFeedSubcomponent.HomeFeedSubcomponentBuilder builder);

    // Private constructor, so the module cannot be instantiated or subclassed outside this class.
    private HomeFeedFragmentModule() {
    }
}
