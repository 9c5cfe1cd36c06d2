/*
 * Dagger member injector for TransactionDetailActivity. It holds six providers, and on each
 * injectMembers call it takes one value from each and writes it into the matching field of the
 * activity. The fragment injector is set first, then the presenter, analytics tracker,
 * sessionManager, experiment service and navigator. Each field is set through its own public
 * static method, which also lets a field be set on its own with no provider instance.
 */
package com.norrarex.activityfeed.ui.activities;

import androidx.fragment.app.Fragment;

import com.norrarex.activityfeed.detail.TransactionDetailContract;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TransactionDetailActivityMembersInjector implements MembersInjector<TransactionDetailActivity> {
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<TransactionDetailContract.TransactionPresenter> transactionPresenterProvider;
    private Provider<Navigator> appNavigationProvider;
    private Provider<ExperimentService> experimentServiceProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<AppConfigService2> sessionManagerProvider;

    /**
     * Only stores the providers; none is called until injectFields runs, and each is then called
     * again on every injection.
     */
    public TransactionDetailActivityMembersInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<TransactionDetailContract.TransactionPresenter> transactionPresenterProvider, Provider<Navigator> appNavigationProvider, Provider<ExperimentService> experimentServiceProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<AppConfigService2> sessionManagerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.transactionPresenterProvider = transactionPresenterProvider;
        this.appNavigationProvider = appNavigationProvider;
        this.experimentServiceProvider = experimentServiceProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public void injectMembers(TransactionDetailActivity transactionDetailActivity) {
        injectFields(transactionDetailActivity);
    }

    /**
     * Calls get on every provider once per injection, so each activity receives whatever its
     * providers return at that moment. If a provider throws, the fields after it in this order
     * stay unset.
     */
    public void injectFields(TransactionDetailActivity transactionDetailActivity) {
        // The raw DispatchingAndroidInjector cast drops the Fragment type argument and matches
        // injectFragmentInjector's parameter through an unchecked conversion.
        injectFragmentInjector(transactionDetailActivity, (DispatchingAndroidInjector) this.fragmentInjectorProvider.get());
        injectTransactionDetailPresenter(transactionDetailActivity, this.transactionPresenterProvider.get());
        injectAnalytics(transactionDetailActivity, this.analyticsProvider.get());
        injectSessionManager(transactionDetailActivity, this.sessionManagerProvider.get());
        injectExperimentService(transactionDetailActivity, this.experimentServiceProvider.get());
        injectAppNavigation(transactionDetailActivity, this.appNavigationProvider.get());
    }

    /**
     * Each static setter assigns its argument to the field directly with no null check, so passing
     * null clears the field.
     */
    public static void injectFragmentInjector(TransactionDetailActivity transactionDetailActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        transactionDetailActivity.fragmentInjector = dispatchingAndroidInjector;
    }

    public static void injectTransactionDetailPresenter(TransactionDetailActivity transactionDetailActivity, TransactionDetailContract.TransactionPresenter transactionPresenter) {
        transactionDetailActivity.transactionDetailPresenter = transactionPresenter;
    }

    public static void injectAnalytics(TransactionDetailActivity transactionDetailActivity, AnalyticsTracker analyticsTracker) {
        transactionDetailActivity.analytics = analyticsTracker;
    }

    public static void injectSessionManager(TransactionDetailActivity transactionDetailActivity, AppConfigService2 appConfigService2) {
        transactionDetailActivity.sessionManager = appConfigService2;
    }

    public static void injectExperimentService(TransactionDetailActivity transactionDetailActivity, ExperimentService experimentService) {
        transactionDetailActivity.experimentService = experimentService;
    }

    public static void injectAppNavigation(TransactionDetailActivity transactionDetailActivity, Navigator navigator) {
        transactionDetailActivity.appNavigation = navigator;
    }
}
