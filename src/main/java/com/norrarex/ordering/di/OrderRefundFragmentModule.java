/*
 * Declares a Dagger subcomponent that injects a BasketErrorDialogFragment from BasketErrorModule
 * bindings, and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.BasketErrorDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {OrderRefundFragmentModule.OrderRefundFragmentSubcomponent.class}
)
public abstract class OrderRefundFragmentModule {

    private OrderRefundFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(OrderRefundFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {BasketErrorModule.class}
    )
    public interface OrderRefundFragmentSubcomponent extends AndroidInjector<BasketErrorDialogFragment> {

        // The builder seeds the dialog instance into the subcomponent, so BasketErrorModule
        // providers can take it as a parameter.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BasketErrorDialogFragment> { }
    }
}
