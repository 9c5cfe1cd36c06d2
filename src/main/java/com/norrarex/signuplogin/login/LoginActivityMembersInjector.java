/*
 * Writes LoginActivity's injected fields from Dagger providers. injectMembers casts its argument
 * to LoginActivity, so any other type throws ClassCastException. injectFields then fetches one
 * presenter and one navigator from their providers and stores them. The static setters write one
 * field each and can be called on their own.
 */
package com.norrarex.signuplogin.login;

import androidx.fragment.app.Fragment;

import com.norrarex.signuplogin.login2.LoginContract;
import com.norrarex.norrarex.app.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector {
    private Provider<LoginContract.Presenter> presenterProvider;
    private Provider<Navigator> appNavigationProvider;

    @Override
    public void injectMembers(Object instance) {
        this.injectFields((LoginActivity) instance);
    }

    public void injectFields(LoginActivity instance) {
        setPresenter(instance, this.presenterProvider.get());
        setAppNavigation(instance, this.appNavigationProvider.get());
    }

    public static void setPresenter(LoginActivity instance, LoginContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAppNavigation(LoginActivity instance, Navigator appNavigation) {
        instance.appNavigation = appNavigation;
    }

    public static void setFragmentInjector(LoginActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
