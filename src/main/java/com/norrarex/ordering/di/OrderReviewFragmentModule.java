/*
 * Declares a Dagger subcomponent that injects an EditQuantityFragment from EditQuantityModule
 * bindings, and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.editquantity.EditQuantityFragment;
import com.norrarex.ordering.editquantity.EditQuantityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {OrderReviewFragmentModule.OrderReviewFragmentSubcomponent.class}
)
public abstract class OrderReviewFragmentModule {

    private OrderReviewFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(OrderReviewFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {EditQuantityModule.class}
    )
    public interface OrderReviewFragmentSubcomponent extends AndroidInjector<EditQuantityFragment> {

        // The builder seeds the EditQuantityFragment instance into the subcomponent, so
        // EditQuantityModule providers can take the fragment as a parameter.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditQuantityFragment> { }
    }
}
