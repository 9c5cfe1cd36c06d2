/*
 * Dagger factory that supplies the lifecycle event stream for WalletBottomSheetFragment by asking
 * WalletFragmentPresentationModule for it. get resolves the fragment from its provider and hands
 * it to provideLifecycle, which delegates to provideLifecycleFor. provideLifecycleFor rejects a
 * null result from the module.
 */
package com.norrarex.wallet.container;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class WalletFragmentLifecycleFactory implements Factory<Observable<Lifecycle.Event>> {
    private Provider<WalletBottomSheetFragment> fragmentProvider;
    private WalletFragmentPresentationModule presentationModule;

    @Override
    public Observable<Lifecycle.Event> get() {
        return provideLifecycle(this.presentationModule, this.fragmentProvider);
    }

    public static Observable<Lifecycle.Event> provideLifecycle(WalletFragmentPresentationModule walletFragmentPresentationModule, Provider<WalletBottomSheetFragment> provider) {
        // Calls provider.get() on every request, so the stream belongs to whichever fragment the
        // provider returns at that moment.
        return provideLifecycleFor(walletFragmentPresentationModule, provider.get());
    }

    public static Observable<Lifecycle.Event> provideLifecycleFor(WalletFragmentPresentationModule walletFragmentPresentationModule, WalletBottomSheetFragment walletBottomSheetFragment) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(walletFragmentPresentationModule.provideViewLifecycle(walletBottomSheetFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
