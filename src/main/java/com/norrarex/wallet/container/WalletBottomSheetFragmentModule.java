package com.norrarex.wallet.container;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects WalletBottomSheetFragment, with
 * WalletFragmentPresentationModule supplying its bindings.
 */
@Module(
        subcomponents = {WalletBottomSheetFragmentModule.WalletContainerSubcomponent.class}
)
public abstract class WalletBottomSheetFragmentModule {

    private WalletBottomSheetFragmentModule() {
    }

    // Binds the subcomponent builder as the injector factory for that fragment type.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(WalletContainerSubcomponent.WalletContainerSubcomponentBuilder builder);

    @Subcomponent(
            modules = {WalletFragmentPresentationModule.class}
    )
    public interface WalletContainerSubcomponent extends AndroidInjector<WalletBottomSheetFragment> {

        @Subcomponent.Builder
        public abstract class WalletContainerSubcomponentBuilder extends AndroidInjector.Builder<WalletBottomSheetFragment> {
        }
    }
}
