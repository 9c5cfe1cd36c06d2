/*
 * Copies six dependencies from providers into the fields of a TicketThreadFragment. injectMembers
 * hands all the work to injectFields, which takes one value from each provider and passes it to a
 * static setter that writes exactly one field. The setters are public and static, so a caller can
 * also set a single field directly with a chosen value. The target fields must be reachable from
 * this package for these assignments to compile.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.zendeskportal.support.SupportContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector<TicketThreadFragment> {

    /**
     * Each provider is asked for a value once per injectFields call; whether get returns a shared
     * or a new instance depends on how that provider is bound.
     */
    private Provider<SupportContract.SupportPresenter> presenterProvider;

    private Provider<HelpCentreActivityInterface> helpCentreActivityInterfaceProvider;

    private Provider<AnalyticsTracker> analyticsServiceInterfaceProvider;

    private Provider<AnalyticsStrings2> analyticsStringsProvider;

    private Provider<AttachmentCallback> firstFragmentInterfaceProvider;

    private Provider<TagView> secondFragmentInterfaceProvider;

    /**
     * Entry point of the MembersInjector contract; it only forwards to injectFields, so both paths
     * assign the same fields in the same order.
     */
    @Override
    public void injectMembers(TicketThreadFragment instance) {
        injectFields(instance);
    }

    /**
     * Assigns fields in a fixed order, with the TagView value set before the AttachmentCallback
     * value; no setter reads another field, so the order only affects when each provider's get is
     * called.
     */
    public void injectFields(TicketThreadFragment instance) {
        setPresenter(instance, presenterProvider.get());
        setHelpCentreActivityInterface(instance, helpCentreActivityInterfaceProvider.get());
        setAnalyticsServiceInterface(instance, analyticsServiceInterfaceProvider.get());
        setAnalyticsStrings(instance, analyticsStringsProvider.get());
        setSecondFragmentInterface(instance, secondFragmentInterfaceProvider.get());
        setFirstFragmentInterface(instance, firstFragmentInterfaceProvider.get());
    }

    public static void setPresenter(TicketThreadFragment instance,
                                    SupportContract.SupportPresenter presenter) {
        // Plain field write with no null check, so a provider that yields null leaves the
        // fragment's field null.
        instance.presenter = presenter;
    }

    public static void setHelpCentreActivityInterface(TicketThreadFragment instance,
                                                      HelpCentreActivityInterface helpCentreActivityInterface) {
        instance.helpCentreActivityInterface = helpCentreActivityInterface;
    }

    public static void setAnalyticsServiceInterface(TicketThreadFragment instance,
                                                    AnalyticsTracker analyticsService) {
        instance.analyticsServiceInterface = analyticsService;
    }

    public static void setAnalyticsStrings(TicketThreadFragment instance,
                                           AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    /**
     * The TagView value is stored in createTicketFragmentInterface.
     */
    public static void setSecondFragmentInterface(TicketThreadFragment instance,
                                                  TagView createTicketInterface) {
        instance.createTicketFragmentInterface = createTicketInterface;
    }

    /**
     * The AttachmentCallback value is stored in ticketThreadFragmentInterface.
     */
    public static void setFirstFragmentInterface(TicketThreadFragment instance,
                                                 AttachmentCallback ticketThreadInterface) {
        instance.ticketThreadFragmentInterface = ticketThreadInterface;
    }
}
