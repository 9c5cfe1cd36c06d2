/*
 * Dagger members injector for RetailerSwitcherBottomSheet: injectMembers calls injectFields, which
 * takes one value from each of three providers and stores it through the static inject methods. A
 * provider is asked again on every injection, so whether the sheet gets a fresh or a shared
 * instance depends on that provider.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.presenters.HomeSwitchView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes RetailerSwitcherBottomSheet's presenter, settings and switcherView fields directly, so those
 * fields must stay accessible from this class and keep these types.
 */
public final class SwitcherMembersInjector implements MembersInjector<RetailerSwitcherBottomSheet> {
    private Provider<Navigator> navigatorProvider;
    private Provider<HomeSwitchView> homeSwitchViewProvider;
    private Provider<RefreshListener> refreshListenerProvider;

    public SwitcherMembersInjector(Provider<Navigator> navigatorProvider, Provider<HomeSwitchView> homeSwitchViewProvider, Provider<RefreshListener> refreshListenerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.homeSwitchViewProvider = homeSwitchViewProvider;
        this.refreshListenerProvider = refreshListenerProvider;
    }

    @Override
    public void injectMembers(RetailerSwitcherBottomSheet instance) {
        injectFields(instance);
    }

    /**
     * Field names and provider types pair up as presenter with HomeSwitchView, settings with
     * Navigator, and switcherView with RefreshListener. If a provider throws, the fields set
     * before it stay set and the later ones do not.
     */
    public void injectFields(RetailerSwitcherBottomSheet instance) {
        injectPresenter(instance, homeSwitchViewProvider.get());
        injectSettings(instance, navigatorProvider.get());
        injectSwitcherView(instance, refreshListenerProvider.get());
    }

    /**
     * Static, so a single field can be set without building the injector.
     */
    public static void injectPresenter(RetailerSwitcherBottomSheet instance, HomeSwitchView homeSwitchView) {
        instance.presenter = homeSwitchView;
    }

    public static void injectSettings(RetailerSwitcherBottomSheet instance, Navigator navigator) {
        instance.settings = navigator;
    }

    public static void injectSwitcherView(RetailerSwitcherBottomSheet instance, RefreshListener refreshListener) {
        instance.switcherView = refreshListener;
    }
}
