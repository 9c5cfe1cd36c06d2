/*
 * Performs Dagger member injection for DetailedPointRewardsAlligatorActivity, assigning a points
 * presenter, an AppConfigProvider and a fragment injector. injectMembers casts the target and
 * calls injectFields, which asks each stored provider for a value and writes it through the
 * matching static setter.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.presentation.points.PointsContract;
import com.norrarex.norrarex.services.AppConfigProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DetailedPointRewardsAlligatorActivityInjector implements MembersInjector {
    private Provider<PointsContract.Presenter> presenterProvider;
    private Provider<AppConfigProvider> appConfigServiceProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    @Override
    public void injectMembers(Object instance) {
        // Passing any other type throws ClassCastException, and no field is set.
        injectFields((DetailedPointRewardsAlligatorActivity) instance);
    }

    /**
     * Each get() runs at injection time; a provider that throws stops the sequence and leaves the
     * later fields as they were.
     */
    public void injectFields(DetailedPointRewardsAlligatorActivity detailedPointRewardsAlligatorActivity) {
        setPresenter(detailedPointRewardsAlligatorActivity, presenterProvider.get());
        setAppConfigService(detailedPointRewardsAlligatorActivity, appConfigServiceProvider.get());
        setFragmentInjector(detailedPointRewardsAlligatorActivity, fragmentInjectorProvider.get());
    }

    public static void setPresenter(DetailedPointRewardsAlligatorActivity detailedPointRewardsAlligatorActivity, PointsContract.Presenter presenter) {
        detailedPointRewardsAlligatorActivity.presenter = presenter;
    }

    /**
     * The field named appConfigService holds an AppConfigProvider.
     */
    public static void setAppConfigService(DetailedPointRewardsAlligatorActivity detailedPointRewardsAlligatorActivity, AppConfigProvider appConfigService) {
        detailedPointRewardsAlligatorActivity.appConfigService = appConfigService;
    }

    /**
     * Static and public, so the field can be written without a provider instance.
     */
    public static void setFragmentInjector(DetailedPointRewardsAlligatorActivity detailedPointRewardsAlligatorActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        detailedPointRewardsAlligatorActivity.fragmentInjector = fragmentInjector;
    }
}
