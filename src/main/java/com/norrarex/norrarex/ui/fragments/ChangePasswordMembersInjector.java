package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.password.PasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ChangePasswordFragment. It sets presenter and appNavigator from
 * their providers, each fetched anew on every injection.
 */
public final class ChangePasswordMembersInjector implements MembersInjector {
    private Provider<Navigator> appNavigatorProvider;
    private Provider<PasswordContract.Presenter> presenterProvider;

    public ChangePasswordMembersInjector(Provider<Navigator> appNavigatorProvider, Provider<PasswordContract.Presenter> presenterProvider) {
        this.appNavigatorProvider = appNavigatorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object obj) {
        // Any other type passed here fails with ClassCastException.
        inject((ChangePasswordFragment) obj);
    }

    public void inject(ChangePasswordFragment changePasswordFragment) {
        setPresenter(changePasswordFragment, this.presenterProvider.get());
        setAppNavigator(changePasswordFragment, this.appNavigatorProvider.get());
    }

    public static void setPresenter(ChangePasswordFragment changePasswordFragment, PasswordContract.Presenter presenter) {
        changePasswordFragment.presenter = presenter;
    }

    public static void setAppNavigator(ChangePasswordFragment changePasswordFragment, Navigator navigator) {
        changePasswordFragment.appNavigator = navigator;
    }
}
