/*
 * Dagger factory that builds a WalletYoyoRepository by calling WalletYoyoModule.provideInteractor
 * with an ExperimentService taken from its provider. Nothing is cached, so every get() calls the
 * module again. A null result becomes a NullPointerException with the given message through
 * Preconditions.checkNotNull.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.norrarex.services.ExperimentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletYoyoModule_ProvideInteractorFactory implements Factory<WalletYoyoRepository> {
    private WalletYoyoModule module;

    private Provider<ExperimentService> experimentServiceProvider;

    @Override
    public WalletYoyoRepository get() {
        return provideInteractor();
    }

    public WalletYoyoRepository provideInteractor() {
        return provideInteractor(module, experimentServiceProvider);
    }

    /**
     * Resolves the provider first, so the module receives a concrete service instance.
     */
    public static WalletYoyoRepository provideInteractor(WalletYoyoModule module, Provider<ExperimentService> experimentService) {
        return provideInteractor(module, experimentService.get());
    }

    public static WalletYoyoRepository provideInteractor(WalletYoyoModule module, ExperimentService experimentService) {
        return Preconditions.checkNotNull(module.provideInteractor(experimentService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
