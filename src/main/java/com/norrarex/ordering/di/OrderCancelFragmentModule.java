/*
 * Declares a Dagger subcomponent that injects an OrderStatusFragment from OrderStatusModule
 * bindings, and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.OrderStatusFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {OrderCancelFragmentModule.OrderCancelFragmentSubcomponent.class}
)
public abstract class OrderCancelFragmentModule {

    private OrderCancelFragmentModule() {
    }

    // Requests for a fragment injector factory get this builder, which builds a new subcomponent
    // per fragment.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(OrderCancelFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {OrderStatusModule.class}
    )
    public interface OrderCancelFragmentSubcomponent extends AndroidInjector<OrderStatusFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderStatusFragment> { }
    }
}
