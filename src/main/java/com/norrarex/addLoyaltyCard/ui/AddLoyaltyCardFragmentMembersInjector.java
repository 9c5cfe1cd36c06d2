/*
 * Copies one value from each of four providers into the matching field of an
 * AddLoyaltyCardFragment, using public static setters that write the fields directly. injectFields
 * calls the setters in a fixed order: presenter first, ExperimentService last.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.addLoyaltyCard.presenter.LoyaltyCardContract;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an AddLoyaltyCardFragment. injectMembers casts its argument, so any
 * other type fails with a ClassCastException.
 */
public final class AddLoyaltyCardFragmentMembersInjector implements
        MembersInjector {
    /**
     * Each provider's get is called once per injection, so whether fragments share instances
     * depends on how the providers were bound.
     */
    private Provider<LoyaltyCardContract.CardPresenter> presenterProvider;
    private Provider<LoyaltySummaryView> viewProvider;
    private Provider<AnalyticsStrings2> stringsProvider;
    /**
     * Supplies the ExperimentService that setAnalytics writes into the fragment's userManager
     * field.
     */
    private Provider<ExperimentService> analyticsProvider;

    public AddLoyaltyCardFragmentMembersInjector(Provider<LoyaltyCardContract.CardPresenter> presenterProvider, Provider<LoyaltySummaryView> viewProvider, Provider<AnalyticsStrings2> stringsProvider, Provider<ExperimentService> analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.viewProvider = viewProvider;
        this.stringsProvider = stringsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(Object object) {
        injectFields((AddLoyaltyCardFragment) object);
    }

    public void injectFields(AddLoyaltyCardFragment instance) {
        setPresenter(instance, this.presenterProvider.get());
        setView(instance, this.viewProvider.get());
        setStrings(instance, this.stringsProvider.get());
        setAnalytics(instance, this.analyticsProvider.get());
    }

    /**
     * The static setters need no injector instance and assign straight into the fragment's fields,
     * so those fields must be reachable from this package.
     */
    public static void setPresenter(AddLoyaltyCardFragment instance, LoyaltyCardContract.CardPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setView(AddLoyaltyCardFragment instance, LoyaltySummaryView view) {
        instance.loyaltySummaryInterface = view;
    }

    public static void setStrings(AddLoyaltyCardFragment instance, AnalyticsStrings2 strings) {
        instance.analyticsStrings = strings;
    }

    public static void setAnalytics(AddLoyaltyCardFragment instance, ExperimentService analytics) {
        instance.userManager = analytics;
    }
}
