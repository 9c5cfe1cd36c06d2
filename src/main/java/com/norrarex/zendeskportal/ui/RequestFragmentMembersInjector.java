/*
 * Fills the five injected fields of SearchArticlesFragment, despite the class name. injectMembers
 * takes one value from each provider with get() and hands it to a public static helper that
 * assigns one fragment field. The presenter is injected first, then the host interface, the
 * analytics tracker, the analytics strings and the experiment service. The same helpers can be
 * called directly to set any one field.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.zendeskportal.search.SearchContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestFragmentMembersInjector implements MembersInjector<SearchArticlesFragment> {
    @Override
    public void injectMembers(SearchArticlesFragment instance) {
        // The field names here are reused from the other injectors, so articleCallbacks supplies
        // the AnalyticsTracker and account supplies the ExperimentService.
        injectPresenter(instance, presenter.get());
        injectHelpCentreInterface(instance, helpCentreInterface.get());
        injectArticleCallbacks(instance, articleCallbacks.get());
        injectUtils(instance, utils.get());
        injectAccount(instance, account.get());
    }

    /**
     * This helper stores the SearchContract presenter that the fragment uses for its searches.
     */
    public static void injectPresenter(SearchArticlesFragment instance,
                                       SearchContract.SearchPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelpCentreInterface(SearchArticlesFragment instance,
                                                 HelpCentreActivityInterface helpCentreInterface) {
        instance.helpCentreActivityInterface = helpCentreInterface;
    }

    public static void injectArticleCallbacks(SearchArticlesFragment instance,
                                              AnalyticsTracker articleCallbacks) {
        instance.analyticsServiceInterface = articleCallbacks;
    }

    public static void injectUtils(SearchArticlesFragment instance,
                                   AnalyticsStrings2 utils) {
        instance.analyticsStrings = utils;
    }

    public static void injectAccount(SearchArticlesFragment instance,
                                     ExperimentService account) {
        instance.experimentService = account;
    }

    private Provider<SearchContract.SearchPresenter> presenter;
    private Provider<HelpCentreActivityInterface> helpCentreInterface;
    private Provider<AnalyticsTracker> articleCallbacks;
    private Provider<AnalyticsStrings2> utils;
    private Provider<ExperimentService> account;
}
