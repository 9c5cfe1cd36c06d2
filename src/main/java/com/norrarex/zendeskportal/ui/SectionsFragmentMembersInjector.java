/*
 * Fills SectionsFragment's presenter and host-interface fields from two providers. injectMembers
 * calls get() on each provider once, presenter first, and passes the result to a public static
 * helper. Each helper assigns one field and can also be called directly.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.zendeskportal.sections.SectionsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionsFragmentMembersInjector implements MembersInjector<SectionsFragment> {
    @Override
    public void injectMembers(SectionsFragment instance) {
        injectPresenter(instance, presenter.get());
        injectHelpCentreInterface(instance, helpCentreInterface.get());
    }

    public static void injectPresenter(SectionsFragment instance,
                                       SectionsContract.SectionsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelpCentreInterface(SectionsFragment instance,
                                                 HelpCentreActivityInterface helpCentreInterface) {
        instance.helpCentreActivityInterface = helpCentreInterface;
    }

    private Provider<SectionsContract.SectionsPresenter> presenter;
    private Provider<HelpCentreActivityInterface> helpCentreInterface;
}
