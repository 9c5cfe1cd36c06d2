/*
 * Dagger members injector that sets five fields of OfferPurchaseSheet from providers. Each
 * provider is queried once per injection, in this fixed order: presenter, experiment service,
 * analytics tracker, analytics strings, navigator. Parameter names do not match what they carry:
 * the provider called tracker supplies the ExperimentService, pbbaSource supplies the
 * AnalyticsTracker, utils supplies AnalyticsStrings2 and appSettings supplies the Navigator.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragmentMembersInjector implements MembersInjector {
    private Provider<PbbaPaymentPresenter> presenter;
    private Provider<AnalyticsTracker> pbbaSource;
    private Provider<ExperimentService> tracker;
    private Provider<AnalyticsStrings2> utils;
    private Provider<Navigator> appSettings;

    public PaymentFragmentMembersInjector(Provider<PbbaPaymentPresenter> presenter, Provider<AnalyticsTracker> pbbaSource, Provider<ExperimentService> tracker, Provider<AnalyticsStrings2> utils, Provider<Navigator> appSettings) {
        this.presenter = presenter;
        this.pbbaSource = pbbaSource;
        this.tracker = tracker;
        this.utils = utils;
        this.appSettings = appSettings;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFields((OfferPurchaseSheet) instance);
    }

    /**
     * Writes straight into the sheet's fields, so those fields must stay visible from this
     * package, not private.
     */
    public void injectFields(OfferPurchaseSheet instance) {
        injectPresenter(instance, this.presenter.get());
        injectTracker(instance, this.tracker.get());
        injectPbbaSource(instance, this.pbbaSource.get());
        injectUtils(instance, this.utils.get());
        injectAppSettings(instance, this.appSettings.get());
    }

    /**
     * The static setters let generated components inject a single field without creating this
     * injector.
     */
    public static void injectPbbaSource(OfferPurchaseSheet offerPurchaseSheet, AnalyticsTracker pbbaSource) {
        offerPurchaseSheet.analytics = pbbaSource;
    }

    public static void injectTracker(OfferPurchaseSheet offerPurchaseSheet, ExperimentService tracker) {
        offerPurchaseSheet.experimentService = tracker;
    }

    public static void injectUtils(OfferPurchaseSheet offerPurchaseSheet, AnalyticsStrings2 utils) {
        offerPurchaseSheet.analyticsString = utils;
    }

    public static void injectAppSettings(OfferPurchaseSheet offerPurchaseSheet, Navigator appSettings) {
        offerPurchaseSheet.appNavigation = appSettings;
    }

    public static void injectPresenter(OfferPurchaseSheet offerPurchaseSheet, PbbaPaymentPresenter presenter) {
        offerPurchaseSheet.presenter = presenter;
    }
}
