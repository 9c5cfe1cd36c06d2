/*
 * Registers a Dagger Android subcomponent for LinkCardFragment. Its builder is bound as the
 * fragment's injector factory, and the subcomponent installs LinkCardModule. That module supplies
 * the presenter, view, lifecycle stream and interactor behind AndroidSupportInjection.inject.
 */
package com.norrarex.wallet.linkcard;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = {LinkCardFragmentModule.LinkCardFragmentSubcomponent.class}
)
public abstract class LinkCardFragmentModule {
    private LinkCardFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(LinkCardFragmentModule.LinkCardFragmentSubcomponent.LinkCardFragmentSubcomponentBuilder builder);

    @Subcomponent(
        modules = {LinkCardModule.class}
    )
    public interface LinkCardFragmentSubcomponent extends AndroidInjector<LinkCardFragment> {
        @Subcomponent.Builder
        public abstract class LinkCardFragmentSubcomponentBuilder extends AndroidInjector.Builder<LinkCardFragment> {
        }
    }
}
