/*
 * Callback fired when a referred campaign is opened, passing that campaign.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

public interface ReferralListener {
    void onReferralOpened(ReferredCampaign referredCampaign);
}
