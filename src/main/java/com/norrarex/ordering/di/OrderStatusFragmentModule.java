/*
 * Declares a Dagger subcomponent that injects a BasketFragment from OrderingModule bindings, and
 * offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.BasketFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {OrderStatusFragmentModule.OrderStatusFragmentSubcomponent.class}
)
public abstract class OrderStatusFragmentModule {

    private OrderStatusFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(OrderStatusFragmentSubcomponent.Builder builder);

    // OrderingModule is also installed by the LiveOrdersFragment subcomponent; each subcomponent
    // builds its own graph from it.
    @Subcomponent(
            modules = {OrderingModule.class}
    )
    public interface OrderStatusFragmentSubcomponent extends AndroidInjector<BasketFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BasketFragment> { }
    }
}
