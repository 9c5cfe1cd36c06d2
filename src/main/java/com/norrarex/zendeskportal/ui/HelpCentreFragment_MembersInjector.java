/*
 * Fills the five injected fields of HelpCentreFragment from Dagger Provider objects. injectMembers
 * casts the instance and calls injectFields, which takes a value from each provider and passes it
 * to a static setter that assigns the public field. The static setters can also be called on their
 * own to set a single field.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.zendeskportal.articles.ArticlesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCentreFragment_MembersInjector implements MembersInjector {
    private Provider analyticsServiceProvider;
    private Provider analyticsStringsProvider;
    private Provider experimentServiceProvider;
    private Provider helpCentreActivityInterfaceProvider;
    private Provider presenterProvider;

    @Override
    public void injectMembers(Object instance) {
        this.injectFields((HelpCentreFragment)instance);
    }

    public void injectFields(HelpCentreFragment instance) {
        // Each provider's get() runs once per injection. The order is presenter, activity
        // interface, tracker, strings, then experiment service.
        setPresenter(instance, (ArticlesContract.ArticlesPresenter)this.presenterProvider.get());
        setHelpCentreActivityInterface(instance, (HelpCentreActivityInterface)this.helpCentreActivityInterfaceProvider.get());
        setAnalyticsService(instance, (AnalyticsTracker)this.analyticsServiceProvider.get());
        setAnalyticsStrings(instance, (AnalyticsStrings2)this.analyticsStringsProvider.get());
        setExperimentService(instance, (ExperimentService)this.experimentServiceProvider.get());
    }

    public static void setPresenter(HelpCentreFragment instance, ArticlesContract.ArticlesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setHelpCentreActivityInterface(HelpCentreFragment instance, HelpCentreActivityInterface helpCentreActivityInterface) {
        instance.helpCentreActivityInterface = helpCentreActivityInterface;
    }

    /**
     * The setter named setAnalyticsService writes the field analyticsServiceInterface.
     */
    public static void setAnalyticsService(HelpCentreFragment instance, AnalyticsTracker analyticsServiceInterface) {
        instance.analyticsServiceInterface = analyticsServiceInterface;
    }

    public static void setAnalyticsStrings(HelpCentreFragment instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void setExperimentService(HelpCentreFragment instance, ExperimentService experimentService) {
        instance.experimentService = experimentService;
    }
}
