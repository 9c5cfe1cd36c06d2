/*
 * Sets the fragment's three injected fields. On every inject call, each value is taken fresh from
 * its own provider. The static setters write the package-visible fields directly.
 */
package com.norrarex.wallet.linkcard;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkCardFragment_MembersInjector implements MembersInjector<LinkCardFragment> {
    private Provider<LinkCardPresenter> presenterProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<AnalyticsStrings2> analyticsStringsProvider;

    @Override
    public void injectMembers(LinkCardFragment instance) {
        inject(instance);
    }

    public void inject(LinkCardFragment instance) {
        // Getting the presenter builds LinkCardPresenterImpl, which itself needs this same
        // fragment as its view and lifecycle source through LinkCardModule.
        setPresenter(instance, this.presenterProvider.get());
        setAnalytics(instance, this.analyticsProvider.get());
        setAnalyticsStrings(instance, this.analyticsStringsProvider.get());
    }

    public static void setPresenter(LinkCardFragment instance, LinkCardPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setAnalytics(LinkCardFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void setAnalyticsStrings(LinkCardFragment instance, AnalyticsStrings2 analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }
}
