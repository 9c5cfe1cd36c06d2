/*
 * Registers the subcomponent that injects StampCardNcaDetailFragment. The subcomponent installs
 * StampCardDetailModule, so the fragment being injected becomes the view and the lifecycle source
 * for its own presenter.
 */
package com.norrarex.norrarex.stampcard2;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {StampCardFragmentModule.StampCardFragmentSubcomponent.class})
public abstract class StampCardFragmentModule {

    // The private constructor means the class cannot be subclassed or instantiated, so Dagger uses
    // it only for its declarations.
    private StampCardFragmentModule() {
    }

    // The subcomponent builder is exposed as the fragment injector factory.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(StampCardFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {StampCardDetailModule.class}
    )
    public interface StampCardFragmentSubcomponent extends AndroidInjector<StampCardNcaDetailFragment> {

        // AndroidInjector.Builder binds the fragment instance as it is injected, and provideView
        // and provideLifecycle read that instance.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StampCardNcaDetailFragment> {
        }
    }
}
