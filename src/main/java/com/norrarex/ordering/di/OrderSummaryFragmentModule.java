/*
 * Declares a Dagger subcomponent that injects a CollectionInstructionsFragment from ActivityModule
 * bindings, and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.CollectionInstructionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {OrderSummaryFragmentModule.OrderSummaryFragmentSubcomponent.class}
)
public abstract class OrderSummaryFragmentModule {

    private OrderSummaryFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(OrderSummaryFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {ActivityModule.class}
    )
    public interface OrderSummaryFragmentSubcomponent extends AndroidInjector<CollectionInstructionsFragment> {

        // The builder seeds the fragment instance into the subcomponent, so ActivityModule
        // providers can take it as a parameter.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CollectionInstructionsFragment> { }
    }
}
