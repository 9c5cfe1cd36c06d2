/*
 * Declares a Dagger subcomponent that injects a LiveOrdersFragment from OrderingModule bindings,
 * and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.list.LiveOrdersFragment;
import com.norrarex.ordering.list.OrderingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {LiveOrdersFragmentModule.LiveOrdersFragmentSubcomponent.class}
)
public abstract class LiveOrdersFragmentModule {

    private LiveOrdersFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(LiveOrdersFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {OrderingModule.class}
    )
    public interface LiveOrdersFragmentSubcomponent extends AndroidInjector<LiveOrdersFragment> {

        // The builder seeds the LiveOrdersFragment instance into the subcomponent, so
        // OrderingModule providers can take the fragment as a parameter.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LiveOrdersFragment> { }
    }
}
