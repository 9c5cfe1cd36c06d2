/*
 * Dagger members injector for WalletYoyoFragment. injectMembers takes one value from each of five
 * providers and writes it straight into a fragment field through the static inject methods, which
 * also work on their own. Provider names do not match the fields they fill: sessionStore fills
 * analytics and appUtils fills analyticsStringValue.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletYoyoFragment_MembersInjector implements MembersInjector<WalletYoyoFragment> {
    private Provider<AnalyticsTracker> sessionStore;

    private Provider<WalletYoyoPresenter> presenter;

    private Provider<Navigator> mainNavigator;

    private Provider<AnalyticsStrings2> appUtils;

    private Provider<AppConfigService> appConfigService;

    @Override
    public void injectMembers(WalletYoyoFragment instance) {
        injectFields(instance);
    }

    /**
     * Each provider's get() runs here in the order presenter, analytics, navigator, strings,
     * config. If one throws, the fields after it stay unset.
     */
    public void injectFields(WalletYoyoFragment instance) {
        injectPresenter(instance, presenter.get());
        injectSessionStore(instance, sessionStore.get());
        injectMainNavigator(instance, mainNavigator.get());
        injectAppUtils(instance, appUtils.get());
        injectAppConfigService(instance, appConfigService.get());
    }

    public static void injectPresenter(WalletYoyoFragment instance, WalletYoyoPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSessionStore(WalletYoyoFragment instance, AnalyticsTracker sessionStore) {
        instance.analytics = sessionStore;
    }

    public static void injectMainNavigator(WalletYoyoFragment instance, Navigator mainNavigator) {
        instance.mainNavigator = mainNavigator;
    }

    public static void injectAppUtils(WalletYoyoFragment instance, AnalyticsStrings2 appUtils) {
        instance.analyticsStringValue = appUtils;
    }

    public static void injectAppConfigService(WalletYoyoFragment instance, AppConfigService appConfigService) {
        instance.appConfigService = appConfigService;
    }
}
