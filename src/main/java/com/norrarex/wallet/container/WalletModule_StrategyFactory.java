/*
 * Dagger factory for WalletViewStrategy. It resolves its four dependencies and passes them to
 * WalletModule.provideStrategy, which picks the zipped or mapped strategy.
 */
package com.norrarex.wallet.container;

import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_StrategyFactory implements Factory {
    private WalletModule module;
    private Provider<ExperimentService> experimentProvider;
    private Provider<WalletContainerInteractor> interactorProvider;
    private Provider<AppConfigService2> appConfigProvider;
    private Provider<KeyValueStore> preferenceProvider;

    public static WalletViewStrategy getStrategy(
            WalletModule module,
            Provider<ExperimentService> experimentProvider,
            Provider<WalletContainerInteractor> interactorProvider,
            Provider<AppConfigService2> appConfigProvider,
            Provider<KeyValueStore> preferenceProvider) {

        // The providers are read in parameter order (experiment, interactor, app config,
        // preferences) on every call. A new interactor is therefore requested, and through
        // provideInteractor created, each time a strategy is built.
        return checkedStrategy(module, experimentProvider.get(), interactorProvider.get(),
                appConfigProvider.get(), preferenceProvider.get());

    }

    public WalletViewStrategy getStrategy() {
        return getStrategy(module, experimentProvider, interactorProvider, appConfigProvider, preferenceProvider);
    }

    public static WalletViewStrategy checkedStrategy(WalletModule instance, ExperimentService experiment,
                                                     WalletContainerInteractor interactor,
                                                     AppConfigService2 appConfigService, KeyValueStore preferenceService) {

        // Throws NullPointerException with the given message if provideStrategy returns null, so a
        // null strategy never reaches the presenter factory.
        return Preconditions.checkNotNull(instance.provideStrategy(experiment, interactor, appConfigService, preferenceService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Dagger calls this raw get. It routes through the typed getStrategy and the static
        // helpers, which hold the real work.
        return getStrategy();
    }
}
