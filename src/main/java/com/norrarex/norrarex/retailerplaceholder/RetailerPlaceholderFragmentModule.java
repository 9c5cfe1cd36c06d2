/*
 * Declares the subcomponent that injects the fragment and binds its builder as an AndroidInjector
 * factory for fragments. The subcomponent installs RetailerPlaceholderModule, so the fragment's
 * view, lifecycle stream and presenter are resolved inside it.
 */
package com.norrarex.norrarex.retailerplaceholder;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

@Module(
        subcomponents = {RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent.class}
)
public abstract class RetailerPlaceholderFragmentModule {
    // The private constructor leaves Dagger as the only user of the abstract binding.
    private RetailerPlaceholderFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(RetailerPlaceholderFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {RetailerPlaceholderModule.class}
    )
    public interface RetailerPlaceholderFragmentSubcomponent extends AndroidInjector<RetailerPlaceholderFragment> {

        // AndroidInjector.Builder seeds the fragment instance into the subcomponent, which is how
        // RetailerPlaceholderModule receives it.
        @Subcomponent.Builder
         abstract static class Builder extends AndroidInjector.Builder<RetailerPlaceholderFragment> {
        }
    }
}
