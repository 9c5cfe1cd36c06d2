/*
 * Dagger members injector that fills the two public @Inject fields of PartnerLinkActivity.
 * injectMembers casts the instance to the activity, then assigns the fragment injector before the
 * presenter, reading each from its provider once.
 */
package com.norrarex.norrarex.partnerLink.ui;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PartnerLinkActivityMembersInjector implements MembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<PartnerLinkContract.Presenter> presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        // An object that is not a PartnerLinkActivity fails here with a ClassCastException.
        injectActivity((PartnerLinkActivity) instance);
    }

    public void injectActivity(PartnerLinkActivity instance) {
        PartnerLinkActivityMembersInjector.setFragmentInjector(instance, this.fragmentInjectorProvider.get());
        PartnerLinkActivityMembersInjector.setPresenter(instance, this.presenterProvider.get());
    }

    public static void setFragmentInjector(PartnerLinkActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setPresenter(PartnerLinkActivity instance, PartnerLinkContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
