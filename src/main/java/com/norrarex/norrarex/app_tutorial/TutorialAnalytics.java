/*
 * Reports tutorial skip and finish events to the shared analytics tracker, turning the entry point
 * into a source label through the injected string provider. A skip also carries a step label built
 * from the provider's format pattern.
 */
package com.norrarex.norrarex.app_tutorial;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.EntryPoint;

import java.util.Arrays;

import javax.inject.Inject;

public final class TutorialAnalytics implements TutorialAnalyticsContract.AnalyticsTracker {
    private final AnalyticsTracker analytics;
    private final AnalyticsStrings2 analyticsValue;

    @Inject
    public TutorialAnalytics(AnalyticsTracker analytics, AnalyticsStrings2 analyticsValue) {
        this.analytics = analytics;
        this.analyticsValue = analyticsValue;
    }

    @Override
    public void trackSkip(EntryPoint source, int screen) {
        AnalyticsTracker tracker = this.analytics;
        String tutorialSource = this.analyticsValue.getTutorialSource(source);
        String stepFormat = this.analyticsValue.getTutorialStep();
        // Screens are zero-based, reported steps start at one.
        Object[] args = new Object[]{Integer.valueOf(screen + 1)};
        // The pattern gets the one-based number, so a skip on screen 2 is formatted with 3.
        String step = String.format(stepFormat, Arrays.copyOf(args, args.length));
        tracker.trackLastSelected(tutorialSource, step);
    }

    @Override
    public void trackFinish(EntryPoint source) {
        this.analytics.trackTutorialFinished(this.analyticsValue.getTutorialSource(source));
    }
}
