/*
 * Dagger factory for WalletContainerPresenter. It resolves the fragment and the view strategy from
 * their providers and passes both to WalletModule.providePresenter.
 */
package com.norrarex.wallet.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_PresenterFactory implements Factory {
    private WalletModule module;
    private Provider<WalletContainerFragment> fragmentProvider;
    private Provider<WalletViewStrategy> strategyProvider;

    public static WalletContainerPresenter getPresenter(WalletModule module, Provider<WalletContainerFragment> fragmentProvider,
                                                        Provider<WalletViewStrategy> strategyProvider) {
        // The fragment is fetched before the strategy, and both providers are asked again on every
        // call.
        return checkedPresenter(module, fragmentProvider.get(), strategyProvider.get());
    }

    public WalletContainerPresenter getPresenter() {
        return getPresenter(module, fragmentProvider, strategyProvider);
    }

    public static WalletContainerPresenter checkedPresenter(WalletModule instance, WalletContainerFragment fragment, WalletViewStrategy viewStrategy) {
        // Throws NullPointerException with the given message if providePresenter returns null, so
        // a null presenter is never injected.
        return Preconditions.checkNotNull(instance.providePresenter(fragment, viewStrategy), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return getPresenter();
    }
}
