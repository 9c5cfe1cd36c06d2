/*
 * Dagger module that declares a subcomponent for injecting WalletBottomSheetFragment, whose
 * bindings come from WalletFragmentPresentationModule. It binds that subcomponent's builder as the
 * fragment's AndroidInjector factory.
 */
package com.norrarex.wallet.container;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {WalletBottomSheetFragmentModule.WalletBottomSheetFragmentSubcomponent.class}
)
public abstract class WalletBottomSheetFragmentModule {

    // Abstract with a private constructor, so the class is never instantiated. Dagger reads only
    // its annotations.
    private WalletBottomSheetFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(WalletBottomSheetFragmentSubcomponent.WalletBottomSheetFragmentSubcomponentBuilder builder);

    // Each injected WalletBottomSheetFragment gets its own instance of this subcomponent.
    @Subcomponent(
            modules = {WalletFragmentPresentationModule.class}
    )
    public interface WalletBottomSheetFragmentSubcomponent extends AndroidInjector<WalletBottomSheetFragment> {

        @Subcomponent.Builder
        public abstract class WalletBottomSheetFragmentSubcomponentBuilder extends AndroidInjector.Builder<WalletBottomSheetFragment> {
        }
    }
}
