/*
 * Dagger members injector that fills UserFeedbackAdditionalFragment's presenter and analytics
 * fields from two providers. injectMembers casts its Object argument, so an instance of any other
 * type throws ClassCastException. injectAll then asks each provider for a value in turn and
 * assigns it through the static setters, which can also be called on their own.
 */
package com.norrarex.norrarex.feedback3;

import com.norrarex.norrarex.feedback2.RetailerFeedbackContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFeedbackAdditionalFragment_MembersInjector implements MembersInjector
{

    private Provider<RetailerFeedbackContract.RetailerFeedbackPresenter> presenter;

    private Provider<AnalyticsTracker> analytics;

    public UserFeedbackAdditionalFragment_MembersInjector(Provider<RetailerFeedbackContract.RetailerFeedbackPresenter> presenter, Provider<AnalyticsTracker> analytics) {
        this.presenter = presenter;
        this.analytics = analytics;
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectAll((UserFeedbackAdditionalFragment)instance);
    }

    /**
     * Presenter first, then analytics; each injection calls get on both providers, so each
     * provider's own scope decides whether instances are shared.
     */
    public void injectAll(UserFeedbackAdditionalFragment instance) {
        UserFeedbackAdditionalFragment_MembersInjector.setPresenter(instance, this.presenter.get());
        UserFeedbackAdditionalFragment_MembersInjector.setAnalytics(instance, this.analytics.get());
    }

    public static void setPresenter(UserFeedbackAdditionalFragment instance, RetailerFeedbackContract.RetailerFeedbackPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAnalytics(UserFeedbackAdditionalFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
