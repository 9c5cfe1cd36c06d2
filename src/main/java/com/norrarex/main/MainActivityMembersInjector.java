/*
 * Injects MainActivity by assigning five of its fields directly, each value fetched from its
 * provider at injection time. injectMembers runs all five assignments in a fixed order, while the
 * static setters let one field be set on its own. Field names differ from the injected types:
 * preferenceService receives a KeyValueStore and analyticsService receives an ExperimentService.
 */
package com.norrarex.main;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.services.KeyValueStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<AppConfigService2> appConfigServiceProvider;
    private Provider<KeyValueStore> keyValueStoreProvider;
    private Provider<GooglePayGateway> googlePayGatewayProvider;
    private Provider<ExperimentService> experimentServiceProvider;

    @Override
    public void injectMembers(MainActivity mainActivity) {
        injectFields(mainActivity);
    }

    public void injectFields(MainActivity mainActivity) {
        // Each get() runs during injection, so the providers' scoping decides whether instances
        // are shared. An exception from any provider leaves the later fields unset.
        injectFragmentInjector(mainActivity, this.fragmentInjectorProvider.get());
        injectAppConfigService(mainActivity, this.appConfigServiceProvider.get());
        injectPreferenceService(mainActivity, this.keyValueStoreProvider.get());
        injectGooglePayService(mainActivity, this.googlePayGatewayProvider.get());
        injectAnalyticsService(mainActivity, this.experimentServiceProvider.get());
    }

    public static void injectFragmentInjector(MainActivity mainActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        // These are plain field writes, so the fields must be visible within this package, and a
        // null argument is stored as given.
        mainActivity.fragmentInjector = dispatchingAndroidInjector;
    }

    public static void injectAppConfigService(MainActivity mainActivity, AppConfigService2 appConfigService2) {
        mainActivity.appConfigService = appConfigService2;
    }

    public static void injectPreferenceService(MainActivity mainActivity, KeyValueStore keyValueStore) {
        mainActivity.preferenceService = keyValueStore;
    }

    public static void injectGooglePayService(MainActivity mainActivity, GooglePayGateway googlePayGateway) {
        mainActivity.googlePayService = googlePayGateway;
    }

    public static void injectAnalyticsService(MainActivity mainActivity, ExperimentService experimentService) {
        mainActivity.analyticsService = experimentService;
    }
}
