/*
 * Produces ReferralPresenter for the referral campaign graph by routing through
 * DetailedReferralCampaignActivityModule.providePresenter. get() reaches the provider overload
 * through createPresenter(). That overload resolves all four providers on each call and passes the
 * results to the overload that calls the module, so every get() returns a new presenter.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.ReferralApi;
import com.norrarex.norrarex.referral.ReferralContract.ReferralPresenter;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailedReferralCampaignPresenterFactory implements Factory {
    private DetailedReferralCampaignActivityModule module;
    private Provider<DetailedReferralCampaignAlligatorActivity> activityProvider;
    /**
     * These providers map one to one, in order, to the module's referralRequester,
     * connectivityServiceInterface and appConfigService parameters.
     */
    private Provider<ReferralApi> requesterProvider;
    private Provider<LocationStatus> connectivityServiceProvider;
    private Provider<AppConfigService> appConfigServiceProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public ReferralPresenter createPresenter() {
        return createPresenter(this.module, this.activityProvider, this.requesterProvider, this.connectivityServiceProvider, this.appConfigServiceProvider);
    }

    public static ReferralPresenter createPresenter(DetailedReferralCampaignActivityModule module,
                                                    Provider<DetailedReferralCampaignAlligatorActivity> activityProvider,
                                                    Provider<ReferralApi> requesterProvider,
                                                    Provider<LocationStatus> connectivityServiceProvider,
                                                    Provider<AppConfigService> appConfigServiceProvider) {
        // Arguments are evaluated left to right, so the activity is resolved before the services.
        // A provider that throws stops the chain before the module is called.
        return createPresenter(module, activityProvider.get(), requesterProvider.get(), connectivityServiceProvider.get(), appConfigServiceProvider.get());
    }

    public static ReferralPresenter createPresenter(DetailedReferralCampaignActivityModule module,
                                                    DetailedReferralCampaignAlligatorActivity activity,
                                                    ReferralApi referralRequester,
                                                    LocationStatus connectivityServiceInterface,
                                                    AppConfigService appConfigService) {
        // A null presenter from the module surfaces here as a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.providePresenter(activity, referralRequester, connectivityServiceInterface, appConfigService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
