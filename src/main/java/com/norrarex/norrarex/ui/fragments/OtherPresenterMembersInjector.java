/*
 * Dagger members injector that sets a DiscoverFragment's presenter field to an outlets presenter
 * taken from its provider. injectMembers casts its argument to DiscoverFragment, so any other
 * object throws ClassCastException.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.discover.nearby.OutletsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherPresenterMembersInjector implements MembersInjector {
    private Provider<OutletsContract.OutletsPresenter> presenterProvider;

    @Override
    public void injectMembers(Object obj) {
        inject((DiscoverFragment) obj);
    }

    public void inject(DiscoverFragment discoverFragment) {
        setPresenter(discoverFragment, this.presenterProvider.get());
    }

    public static void setPresenter(DiscoverFragment discoverFragment, OutletsContract.OutletsPresenter outletsPresenter) {
        discoverFragment.presenter = outletsPresenter;
    }
}
