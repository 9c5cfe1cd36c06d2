/*
 * Exposes the injected GamifiedCampaignActivity as the EventSource binding by returning that same
 * activity instance, with no new object created.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class GamifiedCampaignModule {

    @Provides
    public EventSource provideActivity(GamifiedCampaignActivity activity) {
        return activity;
    }
}
