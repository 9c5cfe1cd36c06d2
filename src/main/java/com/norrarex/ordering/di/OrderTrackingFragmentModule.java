/*
 * Declares a Dagger subcomponent that injects a MenuFragment from VouchersFragmentModule bindings,
 * and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.MenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent.class}
)
public abstract class OrderTrackingFragmentModule {

    private OrderTrackingFragmentModule() {
    }

    // Requests for a fragment injector factory get this builder, which builds a new subcomponent
    // per fragment.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(OrderTrackingFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {VouchersFragmentModule.class}
    )
    public interface OrderTrackingFragmentSubcomponent extends AndroidInjector<MenuFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MenuFragment> { }
    }
}
