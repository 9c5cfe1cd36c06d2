/*
 * Performs Dagger member injection for CompetitionActivity and writes six fields: presenter,
 * analytics tracker, experiment service, config service, analytics strings and navigator. The
 * constructor stores one Provider per field. injectMembers casts the target and hands it to
 * injectFields, which calls get() on each provider and passes the value to the matching static
 * setter. The setters are public and static, so a single field can be written directly without the
 * providers.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.competition.CompetitionContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompetitionActivityInjector implements MembersInjector {
    private Provider<CompetitionContract.Presenter> presenterProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<ExperimentService> sessionServiceProvider;
    private Provider<AppConfigService2> appConfigServiceProvider;
    private Provider<AnalyticsStrings2> analyticsStringValueProvider;
    private Provider<Navigator> appNavigationProvider;

    /**
     * Providers are kept instead of their values, so each injection calls get() again; whether
     * that yields a new or a shared object depends on how the binding is scoped.
     */
    public CompetitionActivityInjector(Provider<CompetitionContract.Presenter> presenterProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ExperimentService> sessionServiceProvider, Provider<AppConfigService2> appConfigServiceProvider, Provider<AnalyticsStrings2> analyticsStringValueProvider, Provider<Navigator> appNavigationProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionServiceProvider = sessionServiceProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.analyticsStringValueProvider = analyticsStringValueProvider;
        this.appNavigationProvider = appNavigationProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // A non-CompetitionActivity argument throws ClassCastException and leaves every field
        // untouched.
        injectFields((CompetitionActivity) instance);
    }

    /**
     * Fields are set in declaration order; if a provider's get() throws, the earlier fields are
     * already written and the later ones stay unset.
     */
    public void injectFields(CompetitionActivity competitionActivity) {
        setPresenter(competitionActivity, presenterProvider.get());
        setAnalytics(competitionActivity, analyticsProvider.get());
        setSessionService(competitionActivity, sessionServiceProvider.get());
        setAppConfigService(competitionActivity, appConfigServiceProvider.get());
        setAnalyticsStringValue(competitionActivity, analyticsStringValueProvider.get());
        setAppNavigation(competitionActivity, appNavigationProvider.get());
    }

    public static void setPresenter(CompetitionActivity competitionActivity, CompetitionContract.Presenter presenter) {
        competitionActivity.presenter = presenter;
    }

    public static void setAnalytics(CompetitionActivity competitionActivity, AnalyticsTracker analytics) {
        competitionActivity.analytics = analytics;
    }

    /**
     * The ExperimentService lands in the field named sessionService; the name and the type differ,
     * so search by type when tracing its use.
     */
    public static void setSessionService(CompetitionActivity competitionActivity, ExperimentService sessionService) {
        competitionActivity.sessionService = sessionService;
    }


    public static void setAppConfigService(CompetitionActivity competitionActivity, AppConfigService2 appConfigService) {
        competitionActivity.appConfigService = appConfigService;
    }


    public static void setAnalyticsStringValue(CompetitionActivity competitionActivity, AnalyticsStrings2 analyticsStringValue) {
        competitionActivity.analyticsStringValue = analyticsStringValue;
    }

    public static void setAppNavigation(CompetitionActivity competitionActivity, Navigator appNavigation) {
        competitionActivity.appNavigation = appNavigation;
    }
}
