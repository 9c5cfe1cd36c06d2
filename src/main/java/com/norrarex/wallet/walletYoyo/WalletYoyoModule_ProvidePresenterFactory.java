/*
 * Dagger factory for WalletYoyoPresenter. get() resolves eight providers (fragment, navigator,
 * refresh controller, session store, repository, experiment service, config service and key-value
 * store). It passes the resolved values, together with the module, to
 * WalletYoyoModule.providePresenter. Nothing is cached, so every get() builds a new presenter from
 * fresh provider values. A null from the module is turned into a NullPointerException by
 * Preconditions.checkNotNull.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.refresh.RefreshController;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletYoyoModule_ProvidePresenterFactory implements Factory<WalletYoyoPresenter> {
    private WalletYoyoModule module;

    private Provider<WalletYoyoFragment> fragmentProvider;

    private Provider<Navigator> mainNavigatorProvider;

    /**
     * Field names follow the module's parameter names rather than their types:
     * signOutServiceProvider supplies a RefreshController, and securedPreferenceProvider supplies
     * a SessionStore.
     */
    private Provider<RefreshController> signOutServiceProvider;

    private Provider<SessionStore> securedPreferenceProvider;

    private Provider<WalletYoyoRepository> interactorProvider;

    private Provider<ExperimentService> experimentServiceProvider;

    private Provider<AppConfigService2> appConfigServiceProvider;

    private Provider<KeyValueStore> preferenceServiceProvider;

    @Override
    public WalletYoyoPresenter get() {
        return providePresenter();
    }

    public WalletYoyoPresenter providePresenter() {
        return providePresenter(module, fragmentProvider, mainNavigatorProvider, signOutServiceProvider, securedPreferenceProvider, interactorProvider, experimentServiceProvider, appConfigServiceProvider, preferenceServiceProvider);
    }

    public static WalletYoyoPresenter providePresenter(WalletYoyoModule module, Provider<WalletYoyoFragment> fragment, Provider<Navigator> mainNavigator, Provider<RefreshController> signOutService, Provider<SessionStore> securedPreference, Provider<WalletYoyoRepository> interactor, Provider<ExperimentService> experimentService, Provider<AppConfigService2> appConfigServiceInterface, Provider<KeyValueStore> preferenceService) {
        // Providers are resolved left to right. If one throws, the providers after it are not
        // queried and the module is not called.
        return providePresenter(module, fragment.get(), mainNavigator.get(), signOutService.get(), securedPreference.get(), interactor.get(), experimentService.get(), appConfigServiceInterface.get(), preferenceService.get());
    }

    public static WalletYoyoPresenter providePresenter(WalletYoyoModule module, WalletYoyoFragment fragment, Navigator mainNavigator, RefreshController signOutService, SessionStore securedPreference, WalletYoyoRepository interactor, ExperimentService experimentService, AppConfigService2 appConfigServiceInterface, KeyValueStore preferenceService) {
        return Preconditions.checkNotNull(module.providePresenter(fragment, mainNavigator, signOutService, securedPreference, interactor, experimentService, appConfigServiceInterface, preferenceService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
