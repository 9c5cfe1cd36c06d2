/*
 * Declares a Dagger subcomponent that injects an OrderReviewFragment from SummaryModule bindings,
 * and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.OrderReviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {OrderDetailsFragmentModule.OrderDetailsFragmentSubcomponent.class}
)
public abstract class OrderDetailsFragmentModule {

    private OrderDetailsFragmentModule() {
    }

    // Requests for a fragment injector factory get this builder, which builds a new subcomponent
    // per fragment.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(OrderDetailsFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {SummaryModule.class}
    )
    public interface OrderDetailsFragmentSubcomponent extends AndroidInjector<OrderReviewFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrderReviewFragment> { }
    }
}
