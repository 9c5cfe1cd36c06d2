/*
 * Declares a Dagger subcomponent that injects an ApplyVouchersFragment from VoucherCodeModule
 * bindings, and offers its builder as the fragment injector factory for it.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.ordering.ui.ApplyVouchersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {ItemDetailFragmentModule.ItemDetailFragmentSubcomponent.class}
)
public abstract class ItemDetailFragmentModule {

    private ItemDetailFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(ItemDetailFragmentSubcomponent.Builder builder);

    // VoucherCodeModule is the only module installed here, so anything else the fragment needs
    // must come from the parent component.
    @Subcomponent(
            modules = {VoucherCodeModule.class}
    )
    public interface ItemDetailFragmentSubcomponent extends AndroidInjector<ApplyVouchersFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ApplyVouchersFragment> { }
    }
}
