/*
 * Dagger members injector for WalkthroughFragment. injectMembers delegates to injectFields, which
 * takes the presenter and then the config from their providers. It writes each into the fragment's
 * public fields through its own static setter.
 */
package com.norrarex.signuplogin.signing;

import com.norrarex.signuplogin.landing.LandingContract;
import com.norrarex.norrarex.services.AppConfigService2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughFragment_MembersInjector implements MembersInjector<WalkthroughFragment> {
    private Provider<LandingContract.LandingPresenter> presenterProvider;
    private Provider<AppConfigService2> appConfigProvider;

    @Override
    public void injectMembers(WalkthroughFragment instance) {
        injectFields(instance);
    }

    /**
     * Each call asks the providers again; because the fragment fields are public, the static
     * setters can assign them from outside the class.
     */
    public void injectFields(WalkthroughFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectAppConfigService(instance, appConfigProvider.get());
    }

    public static void injectPresenter(WalkthroughFragment instance, LandingContract.LandingPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppConfigService(WalkthroughFragment instance, AppConfigService2 appConfigService) {
        instance.appConfigService = appConfigService;
    }
}
