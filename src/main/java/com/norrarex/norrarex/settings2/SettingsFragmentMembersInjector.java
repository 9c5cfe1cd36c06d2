/*
 * Fills SettingsFragment's two injected fields from providers. injectMembers delegates to
 * injectFields, which takes one instance from each provider per call and assigns it through the
 * static setters. Those setters can also be called directly with ready instances to populate a
 * fragment without providers.
 */
package com.norrarex.norrarex.settings2;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.SharedPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
    private Provider<SharedPreferenceService> sharedPreferenceServiceProvider;
    private Provider<Navigator> appNavigatorProvider;

    SettingsFragmentMembersInjector(Provider<SharedPreferenceService> provider, Provider<Navigator> provider2) {
        this.sharedPreferenceServiceProvider = provider;
        this.appNavigatorProvider = provider2;
    }

    @Override
    public void injectMembers(SettingsFragment settingsFragment) {
        injectFields(settingsFragment);
    }

    public void injectFields(SettingsFragment settingsFragment) {
        // The preference service is assigned before the navigator; whether get() returns a shared
        // or a fresh instance depends on how each provider is bound.
        injectSharedPreferenceService(settingsFragment, this.sharedPreferenceServiceProvider.get());
        injectAppNavigator(settingsFragment, this.appNavigatorProvider.get());
    }

    public static void injectSharedPreferenceService(SettingsFragment settingsFragment, SharedPreferenceService sharedPreferenceService) {
        // Writes the public field directly, so the fragment's null checks pass afterwards.
        settingsFragment.sharedPreferenceService = sharedPreferenceService;
    }

    public static void injectAppNavigator(SettingsFragment settingsFragment, Navigator navigator) {
        settingsFragment.appNavigator = navigator;
    }
}
