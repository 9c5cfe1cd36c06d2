/*
 * Dagger members injector for DetailedArticleFragment. injectMembers takes one instance from each
 * of its two providers and assigns it directly to the fragment's public presenter and help-centre
 * interface fields.
 */
package com.norrarex.zendeskportal.ui;

import dagger.MembersInjector;

import com.norrarex.zendeskportal.vote.VoteContract;

import javax.inject.Provider;

public final class DetailedArticleFragment_MembersInjector implements MembersInjector<DetailedArticleFragment> {
    private Provider<VoteContract.Presenter> presenterProvider;
    private Provider<HelpCentreActivityInterface> helpCentreProvider;

    @Override
    public void injectMembers(DetailedArticleFragment instance) {
        injectDetailedArticleFields(instance);
    }

    public void injectDetailedArticleFields(DetailedArticleFragment fragment) {
        // The presenter is injected before the help-centre interface; each provider is asked once
        // per call.
        DetailedArticleFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
        DetailedArticleFragment_MembersInjector.injectHelpCentre(fragment, this.helpCentreProvider.get());
    }

    /**
     * Usable on its own to set a presenter the caller already holds.
     */
    public static void injectPresenter(DetailedArticleFragment fragment, VoteContract.Presenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectHelpCentre(DetailedArticleFragment fragment, HelpCentreActivityInterface helpCentre) {
        fragment.helpCentreInterface = helpCentre;
    }
}
