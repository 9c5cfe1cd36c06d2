/*
 * Dagger members injector that copies values from four providers into UserFeedbackBannerFragment's
 * presenter, analytics, analyticsStrings and appConfigService fields. injectMembers casts its
 * argument to the fragment type and delegates to injectAll. injectAll fetches and assigns each
 * value in field order through static setters, which can also be used one at a time.
 */
package com.norrarex.norrarex.feedback3;

import com.norrarex.norrarex.feedback2.UserFeedbackContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFeedbackBannerFragment_MembersInjector implements MembersInjector
{

    /**
     * One provider per injected field; get is called on each one once per injectAll call.
     */
    private Provider<UserFeedbackContract.UserFeedbackPresenter> presenter;

    private Provider<AnalyticsTracker> analytics;

    private Provider<AnalyticsStrings2> analyticsStrings;

    private Provider<AppConfigService2> appConfigService;

    @Override
    public void injectMembers(Object instance) {
        this.injectAll((UserFeedbackBannerFragment)instance);
    }

    /**
     * Order is presenter, analytics, strings, then config; if one provider throws, the fields
     * after it stay unset.
     */
    public void injectAll(UserFeedbackBannerFragment instance) {
        UserFeedbackBannerFragment_MembersInjector.setPresenter(instance, this.presenter.get());
        UserFeedbackBannerFragment_MembersInjector.setAnalytics(instance, this.analytics.get());
        UserFeedbackBannerFragment_MembersInjector.setAnalyticsStrings(instance, this.analyticsStrings.get());
        UserFeedbackBannerFragment_MembersInjector.setAppConfigService(instance, this.appConfigService.get());
    }

    public static void setPresenter(UserFeedbackBannerFragment instance, UserFeedbackContract.UserFeedbackPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAnalytics(UserFeedbackBannerFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void setAnalyticsStrings(UserFeedbackBannerFragment instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    public static void setAppConfigService(UserFeedbackBannerFragment instance, AppConfigService2 appConfigService) {
        instance.appConfigService = appConfigService;
    }
}
