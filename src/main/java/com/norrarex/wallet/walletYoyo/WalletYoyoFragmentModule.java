/*
 * Binds the subcomponent's builder as the fragment injector factory, which lets dagger-android
 * create the injector when WalletYoyoFragment is injected. The class is never instantiated; Dagger
 * only reads its annotations and its abstract binding.
 */
package com.norrarex.wallet.walletYoyo;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent that injects WalletYoyoFragment, with WalletYoyoModule
 * supplying its bindings.
 */
@Module(subcomponents = {WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent.class})
public abstract class WalletYoyoFragmentModule {
    // The private constructor prevents instantiation; Dagger does not need an instance because the
    // binding is abstract.
    private WalletYoyoFragmentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(WalletYoyoFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {WalletYoyoModule.class}
    )
    public interface WalletYoyoFragmentSubcomponent extends AndroidInjector<WalletYoyoFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WalletYoyoFragment> {
        }
    }
}
