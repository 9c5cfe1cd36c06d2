/*
 * Dagger members injector for UserFeedbackDialog: it fills the presenter field with a
 * FeedbackDetailPresenter and the analytics field from the two providers passed to the
 * constructor. injectMembers casts the Object argument to UserFeedbackDialog and delegates to
 * injectAll, which assigns presenter and then analytics through static setters.
 */
package com.norrarex.norrarex.feedback3;

import com.norrarex.norrarex.feedback2.FeedbackDetailContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFeedbackDialogFragment_MembersInjector implements MembersInjector
{

    private Provider<FeedbackDetailContract.FeedbackDetailPresenter> presenter;

    private Provider<AnalyticsTracker> analytics;

    public UserFeedbackDialogFragment_MembersInjector(Provider<FeedbackDetailContract.FeedbackDetailPresenter> presenter, Provider<AnalyticsTracker> analytics) {
        this.presenter = presenter;
        this.analytics = analytics;
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectAll((UserFeedbackDialog)instance);
    }

    /**
     * Each call asks both providers again, so their scope decides whether instances are shared.
     */
    public void injectAll(UserFeedbackDialog instance) {
        UserFeedbackDialogFragment_MembersInjector.setPresenter(instance, this.presenter.get());
        UserFeedbackDialogFragment_MembersInjector.setAnalytics(instance, this.analytics.get());
    }

    public static void setPresenter(UserFeedbackDialog instance, FeedbackDetailContract.FeedbackDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAnalytics(UserFeedbackDialog instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}
