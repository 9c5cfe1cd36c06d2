/*
 * Performs Dagger member injection on a DeeplinkFragment and assigns six fields: a fragment
 * injector, an ExperimentService, a retailer presenter, two navigators from different packages and
 * a KeyValueStore. injectMembers casts the target to DeeplinkFragment. injectFields then pulls one
 * value from each stored provider and writes it through the matching static setter, in the order
 * the fields are declared.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.retailerspace2.RetailerContract;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivityInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<ExperimentService> dataServiceProvider;
    private Provider<RetailerContract.Presenter> presenterProvider;
    private Provider<Navigator> appNavigationProvider;
    /**
     * This Navigator is the activitymodules type; it is fully qualified because the imported
     * app.navigation Navigator is the one used for appNavigationProvider.
     */
    private Provider<com.norrarex.norrarex.activitymodules.Navigator> mainNavigationProvider;
    private Provider<KeyValueStore> preferenceServiceProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast is to DeeplinkFragment; any other object throws ClassCastException before a
        // field is written.
        injectFields((DeeplinkFragment) instance);
    }

    public void injectFields(DeeplinkFragment homeActivity) {
        setFragmentInjector(homeActivity, fragmentInjectorProvider.get());
        setDataService(homeActivity, dataServiceProvider.get());
        setPresenter(homeActivity, presenterProvider.get());
        setAppNavigation(homeActivity, appNavigationProvider.get());
        setMainNavigation(homeActivity, mainNavigationProvider.get());
        setPreferenceService(homeActivity, preferenceServiceProvider.get());
    }

    public static void setFragmentInjector(DeeplinkFragment homeActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        homeActivity.fragmentInjector = fragmentInjector;
    }

    /**
     * The field written is experimentService, even though the setter and the provider call it
     * dataService.
     */
    public static void setDataService(DeeplinkFragment homeActivity, ExperimentService dataService) {
        homeActivity.experimentService = dataService;
    }

    public static void setPresenter(DeeplinkFragment homeActivity, RetailerContract.Presenter presenter) {
        homeActivity.presenter = presenter;
    }


    public static void setAppNavigation(DeeplinkFragment homeActivity, Navigator appNavigation) {
        homeActivity.appNavigation = appNavigation;
    }


    /**
     * Must receive the activitymodules Navigator; the app.navigation one goes to setAppNavigation.
     */
    public static void setMainNavigation(DeeplinkFragment homeActivity, com.norrarex.norrarex.activitymodules.Navigator mainNavigation) {
        homeActivity.mainNavigation = mainNavigation;
    }


    public static void setPreferenceService(DeeplinkFragment homeActivity, KeyValueStore preferenceService) {
        homeActivity.preferenceService = preferenceService;
    }
}
