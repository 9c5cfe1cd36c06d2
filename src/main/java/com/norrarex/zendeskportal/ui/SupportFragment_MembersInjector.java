/*
 * Dagger members injector for CreateTicketFragment. injectMembers takes one instance from each of
 * its five providers and writes them straight into the fragment's fields: the request presenter,
 * the help-centre interface, the analytics tracker, the AnalyticsStrings2 helper, and the TagView.
 */
package com.norrarex.zendeskportal.ui;

import dagger.MembersInjector;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.zendeskportal.request.RequestContract;

import javax.inject.Provider;

/**
 * Provider names do not match the field names they fill; for example, analyticsProvider feeds
 * analyticsServiceInterface.
 */
public final class SupportFragment_MembersInjector implements MembersInjector<CreateTicketFragment> {
    private Provider<RequestContract.Presenter> presenterProvider;
    private Provider<HelpCentreActivityInterface> helpCentreProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<AnalyticsStrings2> utilsProvider;
    /**
     * Supplies the TagView that ends up in the fragment's createTicketFragmentInterface field.
     */
    private Provider<TagView> supportTrackerProvider;

    @Override
    public void injectMembers(CreateTicketFragment instance) {
        injectFeedbackFields(instance);
    }

    /**
     * Calls the five static setters in a fixed order, asking each provider once per injection.
     */
    public void injectFeedbackFields(CreateTicketFragment fragment) {
        SupportFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider.get());
        SupportFragment_MembersInjector.injectHelpCentre(fragment, this.helpCentreProvider.get());
        SupportFragment_MembersInjector.injectAnalytics(fragment, this.analyticsProvider.get());
        SupportFragment_MembersInjector.injectUtils(fragment, this.utilsProvider.get());
        SupportFragment_MembersInjector.injectSupportTracker(fragment, this.supportTrackerProvider.get());
    }

    public static void injectPresenter(CreateTicketFragment fragment, RequestContract.Presenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectHelpCentre(CreateTicketFragment fragment, HelpCentreActivityInterface helpCentre) {
        fragment.helpCentreActivityInterface = helpCentre;
    }

    public static void injectAnalytics(CreateTicketFragment fragment, AnalyticsTracker analytics) {
        fragment.analyticsServiceInterface = analytics;
    }

    public static void injectUtils(CreateTicketFragment fragment, AnalyticsStrings2 analyticsStrings) {
        fragment.analyticsStrings = analyticsStrings;
    }

    public static void injectSupportTracker(CreateTicketFragment fragment, TagView supportTracker) {
        // The TagView is stored under the field name createTicketFragmentInterface.
        fragment.createTicketFragmentInterface = supportTracker;
    }
}
