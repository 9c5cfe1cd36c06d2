/*
 * Declares the callback that DataHolderDispatcher uses to deliver referral campaigns.
 * ReferralsViewHolder implements it to fill its list.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.List;

public interface ReferralsContract {

    public interface ReferralsListener {
        void showReferrals(List<ReferredCampaign> referredCampaigns);
    }

}
