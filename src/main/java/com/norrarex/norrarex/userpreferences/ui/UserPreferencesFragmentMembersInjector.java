package com.norrarex.norrarex.userpreferences.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.preferences.ui.PreferencesContract;
import com.norrarex.norrarex.app.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPreferencesFragmentMembersInjector implements MembersInjector {
    private Provider<Navigator> navigatorProvider;
    private Provider<PreferencesContract.Presenter> presenterProvider;
    private Provider<AnalyticsTracker> trackerProvider;

    public UserPreferencesFragmentMembersInjector(Provider<Navigator> navigatorProvider, Provider<PreferencesContract.Presenter> presenterProvider, Provider<AnalyticsTracker> trackerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenterProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object instance) {
        // Throws ClassCastException for anything other than a UserPreferencesFragment.
        injectFields((UserPreferencesFragment) instance);
    }

    public void injectFields(UserPreferencesFragment userPreferencesFragment) {
        // The assignments are independent; none reads another field, so their order does not
        // matter.
        injectPresenter(userPreferencesFragment, this.presenterProvider.get());
        injectTracker(userPreferencesFragment, this.trackerProvider.get());
        injectNavigator(userPreferencesFragment, this.navigatorProvider.get());
    }

    public static void injectPresenter(UserPreferencesFragment userPreferencesFragment, PreferencesContract.Presenter presenter) {
        userPreferencesFragment.presenter = presenter;
    }

    public static void injectTracker(UserPreferencesFragment userPreferencesFragment, AnalyticsTracker analyticsTracker) {
        userPreferencesFragment.tracker = analyticsTracker;
    }

    public static void injectNavigator(UserPreferencesFragment userPreferencesFragment, Navigator navigator) {
        userPreferencesFragment.navigator = navigator;
    }
}
