/*
 * Dagger members injector that fills the YoyoApplication's dependency fields from nine providers.
 * The constructor only stores the providers, and nothing is fetched until injectMembers runs.
 * injectMembers casts its argument and hands it to injectFields, which calls get() on each
 * provider once, in field order. Each result is stored through a static setter that writes
 * straight into the application's field. The static setters can also be called on their own to set
 * a single field.
 */
package com.norrarex.norrarex;

import android.app.Activity;
import android.content.BroadcastReceiver;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.refresh.RefreshController;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector {
    /**
     * Held until injection: get() is called only inside injectFields, never in the constructor.
     */
    private Provider<DispatchingAndroidInjector<Activity>> activityInjector;
    private Provider<DispatchingAndroidInjector<BroadcastReceiver>> receiverInjector;
    private Provider<LocationRepository> regionManagerService;
    private Provider<RefreshController> signOutService;
    private Provider<MessageReceiver> messageReceiver;
    private Provider<AnalyticsTracker> analyticsService;
    private Provider<AnalyticsStrings> utilsHelper;
    private Provider<AppConfigService> appConfigService;
    private Provider<Navigator> appNavigator;

    public AppMembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjector, Provider<DispatchingAndroidInjector<BroadcastReceiver>> receiverInjector, Provider<LocationRepository> regionManagerService, Provider<RefreshController> signOutService, Provider<MessageReceiver> messageReceiver, Provider<AnalyticsTracker> analyticsService, Provider<AnalyticsStrings> utilsHelper, Provider<AppConfigService> appConfigService, Provider<Navigator> appNavigator) {
        this.activityInjector = activityInjector;
        this.receiverInjector = receiverInjector;
        this.regionManagerService = regionManagerService;
        this.signOutService = signOutService;
        this.messageReceiver = messageReceiver;
        this.analyticsService = analyticsService;
        this.utilsHelper = utilsHelper;
        this.appConfigService = appConfigService;
        this.appNavigator = appNavigator;
    }

    @Override
    public void injectMembers(Object instance) {
        // An argument that is not a YoyoApplication fails with a ClassCastException before any
        // field is set.
        injectFields((YoyoApplication) instance);
    }

    public void injectFields(YoyoApplication instance) {
        // Calling this again calls get() on every provider again and overwrites all nine fields
        // with whatever the providers now return.
        setActivityInjector(instance, activityInjector.get());
        setReceiverInjector(instance, receiverInjector.get());

        // Each field keeps the provider's name even where it differs from the value's type:
        // regionManagerService holds a LocationRepository and signOutService a RefreshController.
        setRegionManagerService(instance, regionManagerService.get());
        setSignOutService(instance, signOutService.get());

        setMessageReceiver(instance, messageReceiver.get());
        setAnalyticsService(instance, analyticsService.get());

        setUtilsHelper(instance, utilsHelper.get());
        setAppConfigService(instance, appConfigService.get());

        setAppNavigator(instance, appNavigator.get());
    }

    /**
     * Static, so a field can be set without an injector instance. It assigns directly, so the
     * application's field must be visible from this package.
     */
    public static void setActivityInjector(YoyoApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityDispatchingAndroidInjector = activityInjector;
    }

    public static void setReceiverInjector(YoyoApplication instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastInjector) {
        instance.broadcastDispatchingAndroidInjector = broadcastInjector;
    }

    public static void setRegionManagerService(YoyoApplication instance, LocationRepository regionManagerService) {
        instance.regionManagerService = regionManagerService;
    }

    public static void setSignOutService(YoyoApplication instance, RefreshController signOutService) {
        instance.signOutService = signOutService;
    }

    public static void setMessageReceiver(YoyoApplication instance, MessageReceiver messageReceiver) {
        instance.messageReceiver = messageReceiver;
    }

    public static void setAnalyticsService(YoyoApplication instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void setUtilsHelper(YoyoApplication instance, AnalyticsStrings utilsHelper) {
        instance.utilsHelper = utilsHelper;
    }

    public static void setAppConfigService(YoyoApplication instance, AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }

    public static void setAppNavigator(YoyoApplication instance, Navigator appNavigator) {
        instance.appNavigator = appNavigator;
    }
}
