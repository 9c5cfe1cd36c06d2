/*
 * Registers a Dagger subcomponent that injects WalletLoyaltyFragment using the bindings of
 * WalletLoyaltyFragmentModule, and binds that subcomponent's builder as a fragment injector
 * factory so dagger-android can build the fragment's injector.
 */
package com.norrarex.wallet.walletLoyalty;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {LoyaltyFragmentModule.LoyaltyFragmentSubcomponent.class})
public abstract class LoyaltyFragmentModule {
    private LoyaltyFragmentModule() {
    }

    // The builder is exposed under the generic factory type; Dagger generates the implementation,
    // so this method is never called directly.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(
            LoyaltyFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {WalletLoyaltyFragmentModule.class}
    )
    public interface LoyaltyFragmentSubcomponent extends AndroidInjector<WalletLoyaltyFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WalletLoyaltyFragment> {
        }
    }
}
