/*
 * Dagger factory for the child navigator. get resolves the fragment from its provider and passes
 * it to WalletModule.provideChildNavigator.
 */
package com.norrarex.wallet.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_ChildNavigatorFactory implements Factory {
    private WalletModule module;
    private Provider<WalletContainerFragment> fragmentProvider;

    public static WalletContainerNavigator getChildNavigator(WalletModule module, Provider<WalletContainerFragment> fragmentProvider) {
        // Calls fragmentProvider.get on every request, so the factory caches nothing itself.
        return checkedChildNavigator(module, fragmentProvider.get());
    }

    public WalletContainerNavigator getChildNavigator() {
        return getChildNavigator(module, fragmentProvider);
    }

    public static WalletContainerNavigator checkedChildNavigator(WalletModule instance, WalletContainerFragment fragment) {
        // A null navigator throws NullPointerException with the given message instead of being
        // injected.
        return Preconditions.checkNotNull(instance.provideChildNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return getChildNavigator();
    }
}
