/*
 * Dagger module that registers a subcomponent for injecting WalletContainerFragment and binds that
 * subcomponent's builder as the fragment's AndroidInjector factory. The subcomponent pulls in the
 * wallet, link-card, loyalty and phone-verification modules plus CardSelectionContract. Their
 * bindings therefore exist only inside a WalletContainerFragment's injection graph.
 */
package com.norrarex.wallet.container;

import androidx.fragment.app.Fragment;

import com.norrarex.wallet.linkcard.LinkCardEmptyModule;
import com.norrarex.wallet.phoneverification.PhoneVerificationModule;
import com.norrarex.wallet.walletLoyalty.LoyaltyModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {WalletContainerBindingModule.WalletFragmentSubcomponent.class})
public abstract class WalletContainerBindingModule {
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(WalletFragmentSubcomponent.WalletFragmentSubcomponentBuilder walletFragmentSubcomponentBuilder);

    // A screen shown inside the container needs its module listed here, or its bindings cannot be
    // resolved during injection.
    @Subcomponent(modules = {WalletModule.class, LinkCardEmptyModule.class, LoyaltyModule.class, PhoneVerificationModule.class, CardSelectionContract.class})
    public interface WalletFragmentSubcomponent extends AndroidInjector<WalletContainerFragment> {

        @Subcomponent.Builder
        public static abstract class WalletFragmentSubcomponentBuilder extends AndroidInjector.Builder<WalletContainerFragment> {
        }
    }

    private WalletContainerBindingModule() {
    }
}
