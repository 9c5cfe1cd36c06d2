/*
 * Copies four provided values into the fragment's public injected fields. injectMembers casts the
 * untyped instance to the fragment and hands it to injectFields. injectFields calls each
 * provider's get once per injection and assigns the result through a static setter.
 */
package com.norrarex.norrarex.retailerplaceholder;

import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.paymentcards.PaymentCardContract;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetailerPlaceholderFragmentMembersInjector implements MembersInjector {

    private Provider<AnalyticsTracker> analyticsProvider;

    private Provider<Navigator> bottomNavigatorProvider;

    private Provider<PaymentCardContract.PaymentCardPresenterContract> presenterProvider;

    private Provider<AnalyticsStrings2> analyticsStringValueProvider;

    @Override
    public void injectMembers(Object instance) {
        // An instance of any other type fails here with ClassCastException.
        injectFields((RetailerPlaceholderFragment) instance);
    }

    /**
     * Providers are queried in this order: analytics, navigator, presenter, strings; a provider
     * that throws leaves the later fields unset.
     */
    public void injectFields(RetailerPlaceholderFragment instance) {

        RetailerPlaceholderFragmentMembersInjector.injectAnalytics(instance, analyticsProvider.get());

        RetailerPlaceholderFragmentMembersInjector.injectBottomNavigator(instance, bottomNavigatorProvider.get());

        RetailerPlaceholderFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());

        RetailerPlaceholderFragmentMembersInjector.injectAnalyticsStringValue(instance, analyticsStringValueProvider.get());
    }

    /**
     * Static, so a field can be set without an injector instance; it assigns as given, with no
     * null check.
     */
    public static void injectAnalytics(RetailerPlaceholderFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectBottomNavigator(RetailerPlaceholderFragment instance, Navigator bottomNavigator) {
        instance.bottomNavigator = bottomNavigator;
    }

    public static void injectPresenter(RetailerPlaceholderFragment instance, PaymentCardContract.PaymentCardPresenterContract presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalyticsStringValue(RetailerPlaceholderFragment instance, AnalyticsStrings2 analyticsStringValue) {
        instance.analyticsStringValue = analyticsStringValue;
    }
}
