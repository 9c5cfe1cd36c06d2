/*
 * Dagger member injector that sets GamifiedCampaignActivity's connectivityService field;
 * injectMembers goes through injectFields, which takes one LocationStatus from the provider per
 * call.
 */
package com.norrarex.activityfeed.ui.activities;

import com.norrarex.norrarex.services.LocationStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamifiedCampaignActivityMembersInjector implements MembersInjector<GamifiedCampaignActivity> {
    private Provider<LocationStatus> connectivityServiceProvider;

    @Override
    public void injectMembers(GamifiedCampaignActivity gamifiedCampaignActivity) {
        injectFields(gamifiedCampaignActivity);
    }

    public void injectFields(GamifiedCampaignActivity gamifiedCampaignActivity) {
        injectConnectivityService(gamifiedCampaignActivity, this.connectivityServiceProvider.get());
    }

    /**
     * Static, so the field can be set without a provider; it assigns the given value as is, null
     * included.
     */
    public static void injectConnectivityService(GamifiedCampaignActivity gamifiedCampaignActivity, LocationStatus locationStatus) {
        gamifiedCampaignActivity.connectivityService = locationStatus;
    }
}
