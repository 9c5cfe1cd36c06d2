/*
 * Fills the injected fields of a FindStoreFragment from seven providers given to the constructor.
 * injectMembers casts its argument and hands it to injectFields, which calls get on each provider
 * once and passes the result to a static setter that writes one fragment field. The static setters
 * can also be called on their own to set a single field. Setter and provider names differ from the
 * fields they fill: setImageLoader writes appConfigService and setDateFormatter writes
 * analyticsStringService, so a maintainer should match them by parameter type, not by name.
 */
package com.norrarex.norrarex.storeFinder.ui.fragments;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.storeFinder.presentation.StoreFinderContract.StoreFinderPresenter;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListFragmentMembersInjector implements MembersInjector {

    /**
     * The provider of the app.navigation Navigator, which ends up in appNavigation; the
     * activitymodules Navigator in the next field goes to mainNavigation.
     */
    private Provider<com.norrarex.norrarex.app.navigation.Navigator> preferences;
    private Provider<Navigator> networkMonitor;
    private Provider<AppConfigService> imageLoader;
    private Provider<StoreListListener> listener;
    private Provider<StoreFinderPresenter> presenter;
    private Provider<AnalyticsTracker> accountManager;
    private Provider<AnalyticsStringService> dateFormatter;

    public StoreListFragmentMembersInjector(Provider<com.norrarex.norrarex.app.navigation.Navigator> preferences, Provider<Navigator> networkMonitor, Provider<AppConfigService> imageLoader, Provider<StoreListListener> listener, Provider<StoreFinderPresenter> presenter, Provider<AnalyticsTracker> accountManager, Provider<AnalyticsStringService> dateFormatter) {
        this.preferences = preferences;
        this.networkMonitor = networkMonitor;
        this.imageLoader = imageLoader;
        this.listener = listener;
        this.presenter = presenter;
        this.accountManager = accountManager;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public void injectMembers(Object object) {
        // The argument must be a FindStoreFragment, or the cast throws ClassCastException before
        // any field is set.
        injectFields((FindStoreFragment) object);
    }

    public void injectFields(FindStoreFragment findStoreFragment) {
        // Fields are set in this order: presenter, analytics, string service, config, listener,
        // app navigation, main navigation; if a provider throws, the fields set before it stay
        // set.
        setPresenter(findStoreFragment, presenter.get());
        setAccountManager(findStoreFragment, accountManager.get());
        setDateFormatter(findStoreFragment, dateFormatter.get());
        setImageLoader(findStoreFragment, imageLoader.get());
        setListener(findStoreFragment, listener.get());
        setPreferences(findStoreFragment, preferences.get());
        setNetworkMonitor(findStoreFragment, networkMonitor.get());
    }

    public static void setPresenter(FindStoreFragment findStoreFragment, StoreFinderPresenter storeFinderPresenter) {
        findStoreFragment.findStorePresenter = storeFinderPresenter;
    }

    public static void setAccountManager(FindStoreFragment findStoreFragment, AnalyticsTracker analyticsTracker) {
        findStoreFragment.analytics = analyticsTracker;
    }

    public static void setDateFormatter(FindStoreFragment findStoreFragment, AnalyticsStringService analyticsStringService) {
        findStoreFragment.analyticsStringService = analyticsStringService;
    }

    public static void setImageLoader(FindStoreFragment findStoreFragment, AppConfigService appConfigService2) {
        findStoreFragment.appConfigService = appConfigService2;
    }

    public static void setListener(FindStoreFragment findStoreFragment, StoreListListener storeListListener) {
        findStoreFragment.findStoreFragmentInterface = storeListListener;
    }

    public static void setPreferences(FindStoreFragment findStoreFragment, com.norrarex.norrarex.app.navigation.Navigator navigator) {
        findStoreFragment.appNavigation = navigator;
    }

    public static void setNetworkMonitor(FindStoreFragment findStoreFragment, Navigator navigator) {
        findStoreFragment.mainNavigation = navigator;
    }
}
