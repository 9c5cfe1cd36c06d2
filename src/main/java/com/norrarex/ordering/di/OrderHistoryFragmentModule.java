/*
 * Declares a Dagger subcomponent that injects a MenuSelectorBottomSheetFragment from
 * MenuSelectorModule bindings, and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {OrderHistoryFragmentModule.OrderHistoryFragmentSubcomponent.class}
)
public abstract class OrderHistoryFragmentModule {

    private OrderHistoryFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(OrderHistoryFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {MenuSelectorModule.class}
    )
    public interface OrderHistoryFragmentSubcomponent extends AndroidInjector<MenuSelectorBottomSheetFragment> {

        // The builder seeds the bottom sheet instance into the subcomponent, so MenuSelectorModule
        // providers can take it as a parameter.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MenuSelectorBottomSheetFragment> { }
    }
}
