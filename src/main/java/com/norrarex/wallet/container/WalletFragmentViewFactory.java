/*
 * Dagger factory that supplies the card screen's view by asking WalletFragmentPresentationModule
 * to cast WalletBottomSheetFragment. get resolves the fragment from its provider and passes it
 * through provideView to provideViewFor, which rejects a null result.
 */
package com.norrarex.wallet.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletFragmentViewFactory implements Factory<WalletFragmentContract.WalletFragmentView> {
    private Provider<WalletBottomSheetFragment> fragmentProvider;
    private WalletFragmentPresentationModule presentationModule;

    @Override
    public WalletFragmentContract.WalletFragmentView get() {
        return provideView(this.presentationModule, this.fragmentProvider);
    }

    public static WalletFragmentContract.WalletFragmentView provideView(WalletFragmentPresentationModule walletFragmentPresentationModule, Provider<WalletBottomSheetFragment> provider) {
        // Calls provider.get() on every request, so the view is whichever fragment instance the
        // provider returns at that moment.
        return provideViewFor(walletFragmentPresentationModule, provider.get());
    }

    public static WalletFragmentContract.WalletFragmentView provideViewFor(WalletFragmentPresentationModule walletFragmentPresentationModule, WalletBottomSheetFragment walletBottomSheetFragment) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(walletFragmentPresentationModule.provideWalletView(walletBottomSheetFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
