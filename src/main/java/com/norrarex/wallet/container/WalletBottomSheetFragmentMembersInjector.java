/*
 * Copies eight dependencies into a WalletBottomSheetFragment. injectMembers casts its untyped
 * argument and calls injectFields, which takes one value from each provider and passes it to a
 * public static setter that writes one field. Several provider and setter names differ from the
 * type and field they fill, so a setter's parameter type shows what it stores. Because
 * MembersInjector is used raw, any object is accepted at compile time.
 */
package com.norrarex.wallet.container;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields of a WalletBottomSheetFragment from eight providers; the fields are assigned
 * directly, so they must be reachable from this package.
 */
public final class WalletBottomSheetFragmentMembersInjector implements MembersInjector {
    /**
     * Asked last in injectFields; its Navigator is a different type from the
     * WalletContainerNavigator that navigatorProvider supplies.
     */
    private Provider<Navigator> appSettingsProvider;
    private Provider<AppConfigService2> appConfigServiceProvider;
    private Provider<ExperimentService> experimentProvider;
    private Provider<AnalyticsTracker> interactorProvider;
    private Provider<WalletContainerNavigator> navigatorProvider;
    private Provider<KeyValueStore> preferenceServiceProvider;
    /**
     * Asked first in injectFields.
     */
    private Provider<WalletFragmentContract.WalletFragmentPresenter> presenterProvider;
    private Provider<AnalyticsStrings2> utilsProvider;

    @Override
    public void injectMembers(Object obj) {
        // Any object other than a WalletBottomSheetFragment fails the cast with
        // ClassCastException.
        injectFields((WalletBottomSheetFragment) obj);
    }

    /**
     * Each provider's get is called once per injection, in this order.
     */
    public void injectFields(WalletBottomSheetFragment walletBottomSheetFragment) {
        // The setters never read one another's fields, so this order only sets when each
        // provider's get runs; a second call replaces all eight fields.
        injectPresenter(walletBottomSheetFragment, this.presenterProvider.get());
        injectAppConfigService(walletBottomSheetFragment, this.appConfigServiceProvider.get());
        injectPreferenceService(walletBottomSheetFragment, this.preferenceServiceProvider.get());
        injectNavigator(walletBottomSheetFragment, this.navigatorProvider.get());
        injectInteractor(walletBottomSheetFragment, this.interactorProvider.get());
        injectUtils(walletBottomSheetFragment, this.utilsProvider.get());
        injectExperiment(walletBottomSheetFragment, this.experimentProvider.get());
        injectAppSettings(walletBottomSheetFragment, this.appSettingsProvider.get());
    }

    public static void injectPresenter(WalletBottomSheetFragment walletBottomSheetFragment, WalletFragmentContract.WalletFragmentPresenter walletFragmentPresenter) {
        walletBottomSheetFragment.presenter = walletFragmentPresenter;
    }

    public static void injectAppConfigService(WalletBottomSheetFragment walletBottomSheetFragment, AppConfigService2 appConfigService2) {
        // The AppConfigService2 goes into a field named appConfigService.
        walletBottomSheetFragment.appConfigService = appConfigService2;
    }

    /**
     * The KeyValueStore is stored in sharedPreferenceService.
     */
    public static void injectPreferenceService(WalletBottomSheetFragment walletBottomSheetFragment, KeyValueStore keyValueStore) {
        walletBottomSheetFragment.sharedPreferenceService = keyValueStore;
    }

    public static void injectNavigator(WalletBottomSheetFragment walletBottomSheetFragment, WalletContainerNavigator walletContainerNavigator) {
        // Both walletContainerNavigator and appStateHolder receive navigator types, each from its
        // own provider.
        walletBottomSheetFragment.walletContainerNavigator = walletContainerNavigator;
    }

    /**
     * interactorProvider supplies an AnalyticsTracker, stored in the analytics field.
     */
    public static void injectInteractor(WalletBottomSheetFragment walletBottomSheetFragment, AnalyticsTracker analyticsTracker) {
        walletBottomSheetFragment.analytics = analyticsTracker;
    }

    /**
     * utilsProvider supplies AnalyticsStrings2, stored in analyticsString.
     */
    public static void injectUtils(WalletBottomSheetFragment walletBottomSheetFragment, AnalyticsStrings2 analyticsStrings2) {
        walletBottomSheetFragment.analyticsString = analyticsStrings2;
    }

    public static void injectExperiment(WalletBottomSheetFragment walletBottomSheetFragment, ExperimentService experimentService) {
        // Stored under experimentService, the one field here whose name matches both its provider
        // and its setter.
        walletBottomSheetFragment.experimentService = experimentService;
    }

    /**
     * appSettingsProvider supplies a Navigator, stored in appStateHolder.
     */
    public static void injectAppSettings(WalletBottomSheetFragment walletBottomSheetFragment, Navigator navigator) {
        walletBottomSheetFragment.appStateHolder = navigator;
    }
}
