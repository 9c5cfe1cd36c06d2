/*
 * Dagger module that registers the subcomponent that injects HomeBackgroundFragment. The
 * subcomponent's Builder is bound as an AndroidInjector.Factory, so dagger-android can build the
 * subcomponent when the fragment calls AndroidSupportInjection.inject. The subcomponent takes its
 * bindings from HomeFragmentProvidesModule.
 */
package com.norrarex.norrarex.home;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {HomeFragmentModule.HomeFragmentSubcomponent.class}
)
public abstract class HomeFragmentModule {

    // The module is abstract and only declares bindings, so it is never instantiated.
    private HomeFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment>
    bind(HomeFragmentModule.HomeFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {HomeFragmentProvidesModule.class}
    )
    public interface HomeFragmentSubcomponent
            extends AndroidInjector<HomeBackgroundFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeBackgroundFragment> {
        }

    }
}
