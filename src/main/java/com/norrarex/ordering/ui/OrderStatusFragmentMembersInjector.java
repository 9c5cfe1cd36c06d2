/*
 * Fills five fields of an OrderStatusFragment from Dagger Providers. injectMembers delegates to
 * injectFields, which calls get() once per provider and hands each value to a static setter that
 * writes one fragment field. The setters can also be called on their own to set a single field.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.mapping.LocationContract;
import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusFragmentMembersInjector implements MembersInjector<OrderStatusFragment> {

    @Override
    public void injectMembers(OrderStatusFragment instance) {
        injectFields(instance);
    }

    public void injectFields(OrderStatusFragment instance) {
        // Every injectMembers call asks the providers again, so whether fragments share instances
        // depends on each provider's scope.
        injectOrderingActivityInterface(instance, orderingActivityInterfaceProvider.get());
        injectMessageReceiver(instance, messageReceiverProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectAnalyticsStringService(instance, analyticsStringServiceProvider.get());
    }

    /**
     * The parameters are untyped Providers. Each must supply the type of the field it is stored
     * in, in the order ordering activity interface, message receiver, presenter, analytics,
     * analytics string service.
     */
    public OrderStatusFragmentMembersInjector(Provider orderingActivityInterfaceProvider, Provider messageReceiverProvider, Provider presenterProvider, Provider analyticsProvider, Provider analyticsStringServiceProvider) {
        this.orderingActivityInterfaceProvider = orderingActivityInterfaceProvider;
        this.messageReceiverProvider = messageReceiverProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsStringServiceProvider = analyticsStringServiceProvider;
    }

    private Provider<OrderingActivityInterface> orderingActivityInterfaceProvider;
    private Provider<MessageReceiver> messageReceiverProvider;
    /**
     * The presenter provider supplies a LocationContract.LocationPresenter.
     */
    private Provider<LocationContract.LocationPresenter> presenterProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<AnalyticsStringService> analyticsStringServiceProvider;

    /**
     * Writes into the fragment's activityInterface field.
     */
    public static void injectOrderingActivityInterface(OrderStatusFragment instance, OrderingActivityInterface orderingActivityInterface) {
        instance.activityInterface = orderingActivityInterface;
    }

    public static void injectMessageReceiver(OrderStatusFragment instance, MessageReceiver messageReceiver) {
        instance.messageReceiver = messageReceiver;
    }

    public static void injectPresenter(OrderStatusFragment instance, LocationContract.LocationPresenter locationPresenter) {
        instance.presenter = locationPresenter;
    }

    public static void injectAnalytics(OrderStatusFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analytics = analyticsTracker;
    }

    public static void injectAnalyticsStringService(OrderStatusFragment instance, AnalyticsStringService analyticsStringService) {
        instance.analyticsStringService = analyticsStringService;
    }
}
