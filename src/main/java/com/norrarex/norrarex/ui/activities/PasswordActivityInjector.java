package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.lib.io.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PasswordActivity. It fills the activity's fields from their
 * providers and calls each provider once per injection.
 */
public final class PasswordActivityInjector implements MembersInjector {
    private Provider<LocationRepository> regionManagerServiceProvider;
    private Provider<Navigator> appNavigatorProvider;
    private Provider<UserApi> userRequesterProvider;

    public PasswordActivityInjector(Provider<LocationRepository> regionManagerServiceProvider, Provider<Navigator> appNavigatorProvider, Provider<UserApi> userRequesterProvider) {
        this.regionManagerServiceProvider = regionManagerServiceProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.userRequesterProvider = userRequesterProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not a PasswordActivity throws ClassCastException here.
        injectFields((PasswordActivity) instance);
    }

    public void injectFields(PasswordActivity passwordActivity) {
        setRegionManagerService(passwordActivity, regionManagerServiceProvider.get());
        setAppNavigator(passwordActivity, appNavigatorProvider.get());
        setUserRequester(passwordActivity, userRequesterProvider.get());
    }

    /**
     * The static setters write fields directly, so those fields must stay visible within this
     * package.
     */
    public static void setRegionManagerService(PasswordActivity passwordActivity, LocationRepository regionManagerService) {
        passwordActivity.regionManagerService = regionManagerService;
    }

    public static void setAppNavigator(PasswordActivity passwordActivity, Navigator appNavigator) {
        passwordActivity.appNavigator = appNavigator;
    }


    public static void setUserRequester(PasswordActivity passwordActivity, UserApi userRequester) {
        passwordActivity.userRequester = userRequester;
    }
}
