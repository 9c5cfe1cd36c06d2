/*
 * Declares how the rewards presenter is built from the retailer rewards fragment, which acts as
 * view and lifecycle event source, plus preference, key-value store, location status, tracker and
 * terms dependencies.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.norrarex.preferences.PreferenceGateway;
import com.norrarex.norrarex.presentation.rewards.RewardsContract;
import com.norrarex.norrarex.presentation.rewards.RewardsPresenterImpl;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ui.fragments.RetailerRewardsFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class PreferencesPresenterModule {

    @Provides
    public final RewardsContract.RewardsPresenter providePresenter(
            RetailerRewardsFragment fragment,
            PreferenceGateway userPreferenceInteractor,
            KeyValueStore preferenceService,
            LocationStatus connectivityServiceInterface,
            ScreenAwareTracker mixpanelService,
            TermsApi termsRequester
    ) {
        // Constructor order differs from this method's parameters: the tracker moves ahead of the
        // preference gateway and the event stream comes second, so edits to either list must keep
        // the constructor's order.
        return new RewardsPresenterImpl(
                fragment,
                fragment.observeEvents(),
                mixpanelService,
                userPreferenceInteractor,
                preferenceService,
                connectivityServiceInterface, 
                termsRequester
        );
    }

}
