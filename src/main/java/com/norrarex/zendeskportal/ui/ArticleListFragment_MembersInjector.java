/*
 * Dagger members injector for ArticleListFragment. It takes one instance from each of its three
 * providers and writes it straight into the fragment's public presenter, help-centre interface and
 * analytics fields.
 */
package com.norrarex.zendeskportal.ui;

import dagger.MembersInjector;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.article.ArticleListContract;

import javax.inject.Provider;

public final class ArticleListFragment_MembersInjector implements MembersInjector<ArticleListFragment> {
    private Provider<ArticleListContract.Presenter> presenterProvider;
    private Provider<HelpCentreActivityInterface> helpCentreProvider;
    private Provider<AnalyticsTracker> analyticsProvider;

    @Override
    public void injectMembers(ArticleListFragment instance) {
        // Delegates to injectArticleListFields, which does all the work.
        injectArticleListFields(instance);
    }

    /**
     * Each provider is asked once per call, so every injection gets whatever instance that
     * provider hands out at that moment.
     */
    public void injectArticleListFields(ArticleListFragment fragment) {
        ArticleListFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
        ArticleListFragment_MembersInjector.injectHelpCentre(fragment, this.helpCentreProvider.get());
        ArticleListFragment_MembersInjector.injectAnalytics(fragment, this.analyticsProvider.get());
    }

    /**
     * The static setters can also be called on their own with an instance the caller already has,
     * without going through a provider.
     */
    public static void injectPresenter(ArticleListFragment fragment, ArticleListContract.Presenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectHelpCentre(ArticleListFragment fragment, HelpCentreActivityInterface helpCentre) {
        fragment.helpCentreInterface = helpCentre;
    }

    public static void injectAnalytics(ArticleListFragment fragment, AnalyticsTracker analytics) {
        fragment.analyticsService = analytics;
    }
}
