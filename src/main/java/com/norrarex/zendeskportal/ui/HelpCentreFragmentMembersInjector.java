/*
 * Fills the injected fields of HelpfulOptionsDialogFragment, despite the class name, from four
 * providers. injectMembers calls get() on each provider once, in field order, and passes the
 * result to a matching static helper that assigns one fragment field. The helpers are public and
 * static, so other code can set a single field without going through the providers.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCentreFragmentMembersInjector implements MembersInjector<HelpfulOptionsDialogFragment> {
    /**
     * The provider names do not match the target fields: articleCallbacks fills
     * analyticsServiceInterface, utils fills analyticsStrings and account fills experimentService.
     */
    private Provider<HelpCentreActivityInterface> helpCentreInterface;
    private Provider<AnalyticsTracker> articleCallbacks;
    private Provider<AnalyticsStrings2> utils;
    private Provider<ExperimentService> account;

    @Override
    public void injectMembers(HelpfulOptionsDialogFragment instance) {
        injectHelpCentreInterface(instance, helpCentreInterface.get());
        injectArticleCallbacks(instance, articleCallbacks.get());
        injectUtils(instance, utils.get());
        injectAccount(instance, account.get());
    }

    /**
     * Each helper overwrites the field unconditionally, so calling one again replaces the earlier
     * value.
     */
    public static void injectHelpCentreInterface(HelpfulOptionsDialogFragment instance,
                                                 HelpCentreActivityInterface helpCentreInterface) {
        instance.helpCentreActivityInterface = helpCentreInterface;
    }

    public static void injectArticleCallbacks(HelpfulOptionsDialogFragment instance,
                                              AnalyticsTracker articleCallbacks) {
        instance.analyticsServiceInterface = articleCallbacks;
    }

    public static void injectUtils(HelpfulOptionsDialogFragment instance,
                                   AnalyticsStrings2 utils) {
        instance.analyticsStrings = utils;
    }

    public static void injectAccount(HelpfulOptionsDialogFragment instance,
                                     ExperimentService account) {
        instance.experimentService = account;
    }
}
