/*
 * Creates the referral campaign presenter from the activity, which serves as both view and
 * lifecycle source. The referral API, LocationStatus and AppConfigService are passed in as well.
 * The binding is unscoped, so every request builds a new ReferralPresenterImpl.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.lib.io.api.ReferralApi;
import com.norrarex.norrarex.referral.ReferralContract.ReferralPresenter;
import com.norrarex.norrarex.referral.ReferralContract.ReferralView;
import com.norrarex.norrarex.referral.ReferralPresenterImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class DetailedReferralCampaignActivityModule {

    /**
     * The cast throws ClassCastException if the activity does not implement ReferralView.
     */
    @Provides
    public final ReferralPresenter providePresenter(DetailedReferralCampaignAlligatorActivity activity, ReferralApi referralRequester, LocationStatus connectivityServiceInterface, AppConfigService appConfigService) {
        return new ReferralPresenterImpl((ReferralView) activity, activity.observeEvents(), referralRequester, connectivityServiceInterface, appConfigService);
    }
}
