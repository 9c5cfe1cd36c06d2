/*
 * Fills a HomeFeedFragment's injected fields. It holds one Provider per dependency, and
 * injectMembers resolves each one and writes the value into a fragment field through a static
 * setter. Several setter and field names differ from the type they carry, so match dependencies by
 * type rather than by name.
 */
package com.norrarex.norrarex.homeFeedFragment;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.orders.OrdersContract;
import com.norrarex.norrarex.retailer2.RetailerRepository;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.KeyValueStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeFeedMembersInjector implements MembersInjector<HomeFeedFragment> {
    private Provider<AppConfigService> appConfig;
    private Provider<OrdersContract.Presenter> dataSource;
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    /**
     * Two Navigator types are involved: this fully qualified app.navigation one, and the imported
     * activitymodules Navigator held by cardRepository.
     */
    private Provider<com.norrarex.norrarex.app.navigation.Navigator> sessionManager;
    private Provider<KeyValueStore> analytics;
    private Provider<RetailerScreenListener> retailerAnalytics;
    private Provider<Navigator> cardRepository;
    private Provider<RetailerRepository> navigator;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs, so constructing the
     * injector creates no dependency.
     */
    public HomeFeedMembersInjector(Provider<AppConfigService> appConfig, Provider<OrdersContract.Presenter> dataSource, Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<com.norrarex.norrarex.app.navigation.Navigator> sessionManager, Provider<KeyValueStore> analytics, Provider<RetailerScreenListener> retailerAnalytics, Provider<Navigator> cardRepository, Provider<RetailerRepository> navigator) {
        this.appConfig = appConfig;
        this.dataSource = dataSource;
        this.childFragmentInjector = childFragmentInjector;
        this.sessionManager = sessionManager;
        this.analytics = analytics;
        this.retailerAnalytics = retailerAnalytics;
        this.cardRepository = cardRepository;
        this.navigator = navigator;
    }

    @Override
    public void injectMembers(HomeFeedFragment instance) {
        injectFields(instance);
    }


    /**
     * Resolves all eight providers on every call, in the order below. Whether the fragment gets
     * shared or fresh instances depends on how each provider is scoped. Injecting the same
     * fragment twice overwrites every field.
     */
    public void injectFields(HomeFeedFragment instance) {
        setChildFragmentInjector(instance, this.childFragmentInjector.get());
        setNavigator(instance, this.navigator.get());
        setDataSource(instance, this.dataSource.get());
        setRetailerAnalytics(instance, this.retailerAnalytics.get());
        setAnalytics(instance, this.analytics.get());
        setAppConfig(instance, this.appConfig.get());
        setCardRepository(instance, this.cardRepository.get());
        setSessionManager(instance, this.sessionManager.get());
    }

    /**
     * Each static setter writes one fragment field, so those fields must be accessible from this
     * package. The setters need no injector instance.
     */
    public static void setChildFragmentInjector(HomeFeedFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.fragmentInjector = childFragmentInjector;
    }

    /**
     * The RetailerRepository is stored in the fragment's presenter field.
     */
    public static void setNavigator(HomeFeedFragment instance, RetailerRepository navigator) {
        instance.presenter = navigator;
    }

    /**
     * The OrdersContract.Presenter is stored in liveOrdersPresenter.
     */
    public static void setDataSource(HomeFeedFragment instance, OrdersContract.Presenter dataSource) {
        instance.liveOrdersPresenter = dataSource;
    }

    /**
     * The RetailerScreenListener is stored in the fragment's analytics field.
     */
    public static void setRetailerAnalytics(HomeFeedFragment instance, RetailerScreenListener retailerAnalytics) {
        instance.analytics = retailerAnalytics;
    }

    /**
     * The KeyValueStore passed as analytics is stored in preferenceService, not in analytics.
     */
    public static void setAnalytics(HomeFeedFragment instance, KeyValueStore analytics) {
        instance.preferenceService = analytics;
    }

    public static void setAppConfig(HomeFeedFragment instance, AppConfigService appConfig) {
        instance.appConfigService = appConfig;
    }

    /**
     * The activitymodules Navigator is stored in bottomNavigation; the app.navigation Navigator is
     * stored in appNavigator by setSessionManager.
     */
    public static void setCardRepository(HomeFeedFragment instance, Navigator cardRepository) {
        instance.bottomNavigation = cardRepository;
    }

    public static void setSessionManager(HomeFeedFragment instance, com.norrarex.norrarex.app.navigation.Navigator sessionManager) {
        instance.appNavigator = sessionManager;
    }
}
