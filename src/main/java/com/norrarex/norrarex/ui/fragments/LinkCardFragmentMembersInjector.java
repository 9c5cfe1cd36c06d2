/*
 * Casts the object given to injectMembers to LinkCardFragment and fills its two fields through
 * static setters, one per field, which can also be called directly with ready values.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.addcard.CardEntryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for LinkCardFragment. It sets appNavigator first, then presenter, from
 * providers fetched on each injection.
 */
public final class LinkCardFragmentMembersInjector implements MembersInjector {
    private Provider<Navigator> appNavigatorProvider;
    private Provider<CardEntryContract.Presenter> presenterProvider;

    @Override
    public void injectMembers(Object obj) {
        // Any other type fails this cast with ClassCastException.
        inject((LinkCardFragment) obj);
    }

    public void inject(LinkCardFragment linkCardFragment) {
        setAppNavigator(linkCardFragment, this.appNavigatorProvider.get());
        setPresenter(linkCardFragment, this.presenterProvider.get());
    }

    public static void setPresenter(LinkCardFragment linkCardFragment, CardEntryContract.Presenter presenter) {
        // Plain field assignment: a null from the provider is stored as is.
        linkCardFragment.presenter = presenter;
    }

    public static void setAppNavigator(LinkCardFragment linkCardFragment, Navigator navigator) {
        linkCardFragment.appNavigator = navigator;
    }
}
