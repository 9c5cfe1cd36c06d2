/*
 * Fills the injectable fields of a RetailerContentFragment after the framework has created it,
 * because fragment dependencies here arrive through field injection rather than the constructor.
 * injectMembers resolves each provider and writes the result straight into a package-visible
 * field, with one static method per field. Several fields and providers are named unlike their
 * types: userProvider supplies the ExperimentService stored in sessionService, and viewProvider
 * supplies the OrdersContract.Presenter stored in liveOrdersPresenter.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.orders.OrdersContract;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailerFragmentMembersInjector implements MembersInjector<RetailerContentFragment>
{
    private Provider<RetailerScreenListener> analyticsProvider;
    private Provider<com.norrarex.norrarex.activitymodules.Navigator> bottomNavigationProvider;
    private Provider<AppConfigService> configServiceProvider;
    private Provider<RetailerRepository> dataProvider;
    private Provider<Navigator> navigationProvider;
    private Provider<KeyValueStore> settingsProvider;
    private Provider<AnalyticsStrings2> utilsProvider;
    private Provider<ExperimentService> userProvider;
    private Provider<OrdersContract.Presenter> viewProvider;

    @Override
    public void injectMembers(RetailerContentFragment instance)
    {
        injectRetailerFragment(instance);
    }

    public void injectRetailerFragment(RetailerContentFragment instance)
    {
        // None of these setters reads another field, so the fixed order only decides when each
        // provider's get() runs.
        injectData(instance, dataProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectUser(instance, userProvider.get());
        injectConfigService(instance, configServiceProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectNavigation(instance, navigationProvider.get());
        // bottomNavigationProvider.get() runs here and again for mainNavigator below. Whether both
        // fields end up holding one instance depends on how that Navigator binding is scoped.
        injectBottomNavigation(instance, bottomNavigationProvider.get());
        injectView(instance, viewProvider.get());
        // The toolbar navigation is served by the same provider as the bottom navigation
        injectRetailerSecondary(instance, bottomNavigationProvider.get());
        injectUtils(instance, utilsProvider.get());
    }

    /**
     * The RetailerRepository goes into the field named presenter. Direct writes like this need the
     * target fields to be non-private in RetailerContentFragment.
     */
    public static void injectData(RetailerContentFragment instance, RetailerRepository presenter)
    {
        instance.presenter = presenter;
    }

    public static void injectAnalytics(RetailerContentFragment instance, RetailerScreenListener analytics)
    {
        instance.analytics = analytics;
    }

    /**
     * The ExperimentService is stored in sessionService.
     */
    public static void injectUser(RetailerContentFragment instance, ExperimentService sessionService)
    {
        instance.sessionService = sessionService;
    }

    public static void injectConfigService(RetailerContentFragment instance, AppConfigService appConfigService)
    {
        instance.appConfigService = appConfigService;
    }

    public static void injectSettings(RetailerContentFragment instance, KeyValueStore preferenceService)
    {
        instance.preferenceService = preferenceService;
    }

    public static void injectNavigation(RetailerContentFragment instance, Navigator appNavigator)
    {
        instance.appNavigator = appNavigator;
    }

    public static void injectBottomNavigation(RetailerContentFragment instance,
        com.norrarex.norrarex.activitymodules.Navigator bottomNavigation)
    {
        instance.bottomNavigation = bottomNavigation;
    }

    /**
     * The OrdersContract.Presenter is stored in liveOrdersPresenter.
     */
    public static void injectView(RetailerContentFragment instance, OrdersContract.Presenter liveOrdersPresenter)
    {
        instance.liveOrdersPresenter = liveOrdersPresenter;
    }

    /**
     * Takes the same Navigator type as injectBottomNavigation, but writes mainNavigator.
     */
    public static void injectRetailerSecondary(RetailerContentFragment instance,
        com.norrarex.norrarex.activitymodules.Navigator toolbarNavigation)
    {
        instance.mainNavigator = toolbarNavigation;
    }

    /**
     * The AnalyticsStrings2 is stored in stringProvider.
     */
    public static void injectUtils(RetailerContentFragment instance, AnalyticsStrings2 stringProvider)
    {
        instance.stringProvider = stringProvider;
    }
}
