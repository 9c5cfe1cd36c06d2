/*
 * Dagger module whose @Binds methods each tell Dagger to satisfy the return type with the
 * parameter's class: AnalyticsTracker with CompositeAnalyticsTracker, AppboyAnalyticsTracker and
 * MixpanelAnalyticsTracker, AnalyticsStringService with AnalyticsStrings, and AnalyticsLabels with
 * ContextAnalyticsLabels.
 */
package com.norrarex.norrarex.analytics;

import com.norrarex.norrarex.utils.AnalyticsLabels;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ContextAnalyticsLabels;

import dagger.Binds;
import dagger.Module;

@Module
public interface AnalyticsModule {

    @Binds
    AnalyticsTracker bindTrackers(CompositeAnalyticsTracker track);

    @Binds
    AnalyticsStringService bindErrorReporter(AnalyticsStrings reporter);

    @Binds
    AnalyticsTracker bindAppboyTracker(AppboyAnalyticsTracker track);

    @Binds
    AnalyticsTracker bindExternalTracker(MixpanelAnalyticsTracker track);

    @Binds
    AnalyticsLabels bindDefaultLogger(ContextAnalyticsLabels logger);
}
