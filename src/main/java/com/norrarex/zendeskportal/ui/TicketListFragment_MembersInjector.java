/*
 * Writes five dependencies into a TicketListFragment's public fields. injectMembers forwards to
 * injectFields, which takes one value from each provider in turn and passes it to a static setter
 * that assigns exactly one field. The fragment reads these fields from onViewCreated and onResume
 * onward and throws if any is still null, so injection has to finish before its view is built.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.zendeskportal.requests.RequestsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketListFragment_MembersInjector implements MembersInjector<TicketListFragment> {

    private Provider<RequestsContract.RequestsPresenter> presenterProvider;

    private Provider<HelpCentreActivityInterface> helpCentreActivityInterfaceProvider;

    private Provider<AnalyticsTracker> analyticsServiceInterfaceProvider;

    private Provider<AnalyticsStrings2> analyticsStringsProvider;

    private Provider<RequestCallback> ticketListFragmentInterfaceProvider;

    @Override
    public void injectMembers(TicketListFragment instance) {
        injectFields(instance);
    }

    /**
     * The setters are independent of one another, so the order only decides when each provider's
     * get is called.
     */
    public void injectFields(TicketListFragment instance) {
        setPresenter(instance, presenterProvider.get());
        setHelpCentreActivityInterface(instance, helpCentreActivityInterfaceProvider.get());
        setAnalyticsServiceInterface(instance, analyticsServiceInterfaceProvider.get());
        setAnalyticsStrings(instance, analyticsStringsProvider.get());
        setTicketListFragmentInterface(instance, ticketListFragmentInterfaceProvider.get());
    }

    public static void setPresenter(TicketListFragment instance,
                                    RequestsContract.RequestsPresenter presenter) {
        // Plain field write with no null check; a null from the provider surfaces later as the
        // fragment's uninitialized-property exception.
        instance.presenter = presenter;
    }

    public static void setHelpCentreActivityInterface(TicketListFragment instance,
                                                      HelpCentreActivityInterface helpCentreActivityInterface) {
        instance.helpCentreActivityInterface = helpCentreActivityInterface;
    }

    public static void setAnalyticsServiceInterface(TicketListFragment instance,
                                                    AnalyticsTracker analyticsServiceInterface) {
        instance.analyticsServiceInterface = analyticsServiceInterface;
    }

    public static void setAnalyticsStrings(TicketListFragment instance,
                                           AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    /**
     * This callback, not the fragment itself, is the one handed to each RequestsAdapter that the
     * fragment builds.
     */
    public static void setTicketListFragmentInterface(TicketListFragment instance,
                                                      RequestCallback ticketListFragmentInterface) {
        instance.ticketListFragmentInterface = ticketListFragmentInterface;
    }
}
