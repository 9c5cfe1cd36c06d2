/*
 * Performs Dagger member injection for DetailedOfferAlligatorActivity with an offer presenter, a
 * fragment injector and an AppConfigProvider. The providers come in through the constructor.
 * injectMembers casts the target, and injectFields takes one value from each provider in the order
 * presenter, fragment injector, config, writing each through a static setter.
 */
package com.norrarex.norrarex.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.presentation.offer.OfferContract;
import com.norrarex.norrarex.services.AppConfigProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DetailedOfferAlligatorActivityInjector implements MembersInjector {
    private Provider<OfferContract.Presenter> presenterProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<AppConfigProvider> appConfigServiceProvider;

    /**
     * Here the fragment injector comes second and the config third, unlike the banner injector, so
     * wire providers by type, not by position.
     */
    public DetailedOfferAlligatorActivityInjector(Provider<OfferContract.Presenter> presenterProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<AppConfigProvider> appConfigServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any other type before any field is written.
        injectFields((DetailedOfferAlligatorActivity) instance);
    }

    public void injectFields(DetailedOfferAlligatorActivity detailedOfferAlligatorActivity) {
        setPresenter(detailedOfferAlligatorActivity, presenterProvider.get());
        setFragmentInjector(detailedOfferAlligatorActivity, fragmentInjectorProvider.get());
        setAppConfigService(detailedOfferAlligatorActivity, appConfigServiceProvider.get());
    }

    public static void setPresenter(DetailedOfferAlligatorActivity detailedOfferAlligatorActivity, OfferContract.Presenter presenter) {
        detailedOfferAlligatorActivity.presenter = presenter;
    }


    public static void setFragmentInjector(DetailedOfferAlligatorActivity detailedOfferAlligatorActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        detailedOfferAlligatorActivity.fragmentInjector = fragmentInjector;
    }


    /**
     * Takes an AppConfigProvider, not an AppConfigService2, even though the field and parameter
     * are named appConfigService.
     */
    public static void setAppConfigService(DetailedOfferAlligatorActivity detailedOfferAlligatorActivity, AppConfigProvider appConfigService) {
        detailedOfferAlligatorActivity.appConfigService = appConfigService;
    }
}
