package com.norrarex.norrarex.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector that gives PrivacySettingsFragment its presenter.
 */
public final class SettingsPrivacyFragment_MembersInjector implements MembersInjector {
    private Provider<SettingsPrivacyContract.SettingsPrivacyPresenter> presenterProvider;

    @Override
    public void injectMembers(Object obj) {
        // Bridge for the untyped MembersInjector interface; anything other than a
        // PrivacySettingsFragment throws ClassCastException.
        injectMembers((PrivacySettingsFragment) obj);
    }

    public void injectMembers(PrivacySettingsFragment instance) {
        // Asks the provider for a presenter on every injection.
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static void injectPresenter(PrivacySettingsFragment instance, SettingsPrivacyContract.SettingsPrivacyPresenter settingsPrivacyPresenter) {
        // Writes the field directly, so presenter must stay non-private.
        instance.presenter = settingsPrivacyPresenter;
    }
}
