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

/**
 * Writes each provider's value straight into a YoyoApplication field, so those fields must stay
 * non-private and reachable from this package.
 */
public final class AppMembersInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Activity>> activityInjector;
    private Provider<DispatchingAndroidInjector<BroadcastReceiver>> receiverInjector;
    private Provider<LocationRepository> settings;
    private Provider<RefreshController> featureInjector;
    private Provider<MessageReceiver> receiverHelper;
    private Provider<AnalyticsTracker> featureManager;
    private Provider<AnalyticsStrings> appUtils;
    private Provider<AppConfigService> serviceInjector;
    private Provider<Navigator> appComponent;

    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not a YoyoApplication throws ClassCastException here.
        injectFields((YoyoApplication) instance);
    }

    /**
     * Each provider's get() runs once per call, in the order shown.
     */
    public void injectFields(YoyoApplication instance) {
        setActivityInjector(instance, activityInjector.get());
        setReceiverInjector(instance, receiverInjector.get());

        setSettings(instance, settings.get());
        setFeatureInjector(instance, featureInjector.get());

        setReceiverHelper(instance, receiverHelper.get());
        setFeatureManager(instance, featureManager.get());

        setAppUtils(instance, appUtils.get());
        setServiceInjector(instance, serviceInjector.get());

        setAppComponent(instance, appComponent.get());
    }

    public static void setActivityInjector(YoyoApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityDispatchingAndroidInjector = activityInjector;
    }

    public static void setReceiverInjector(YoyoApplication instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastInjector) {
        instance.broadcastDispatchingAndroidInjector = broadcastInjector;
    }

    /**
     * Setter names differ from the fields they write. This one sets regionManagerService,
     * setFeatureInjector sets signOutService, and setAppUtils sets utilsHelper.
     */
    public static void setSettings(YoyoApplication instance, LocationRepository regionManagerService) {
        instance.regionManagerService = regionManagerService;
    }

    public static void setFeatureInjector(YoyoApplication instance, RefreshController signOutService) {
        instance.signOutService = signOutService;
    }

    public static void setReceiverHelper(YoyoApplication instance, MessageReceiver messageReceiver) {
        instance.messageReceiver = messageReceiver;
    }

    public static void setFeatureManager(YoyoApplication instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void setAppUtils(YoyoApplication instance, AnalyticsStrings utilsHelper) {
        instance.utilsHelper = utilsHelper;
    }

    public static void setServiceInjector(YoyoApplication instance, AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }

    public static void setAppComponent(YoyoApplication instance, Navigator appNavigator) {
        instance.appNavigator = appNavigator;
    }
}
