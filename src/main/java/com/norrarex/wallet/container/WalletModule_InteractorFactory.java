/*
 * Dagger factory for WalletContainerInteractor. It fetches the content-flag API from its provider
 * and hands it to WalletModule.provideInteractor.
 */
package com.norrarex.wallet.container;

import javax.inject.Provider;

import com.norrarex.lib.io.api.ContentFlagApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_InteractorFactory implements Factory {

    public WalletContainerInteractor getInteractor() {
        return getInteractor(module, interactorProvider);
    }

    private WalletModule module;
    private Provider<ContentFlagApi> interactorProvider;

    public static WalletContainerInteractor getInteractor(WalletModule module, Provider<ContentFlagApi> interactorProvider) {

        // Despite its name, interactorProvider supplies the ContentFlagApi. The interactor is
        // built from it.
        return checkedInteractor(module, interactorProvider.get());

    }

    public static WalletContainerInteractor checkedInteractor(WalletModule instance, ContentFlagApi yoyoContentFlagApi) {
        // Throws NullPointerException with the given message if the module returns null.
        return Preconditions.checkNotNull(instance.provideInteractor(yoyoContentFlagApi), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return getInteractor();
    }
}
