/*
 * Wraps one referred campaign as a list item of kind REFERRAL, which the campaign adapter maps to
 * the referral view holder. Binding passes the item itself, with its first and last flags, to the
 * presenter's showCampaign. Equality and hashing depend only on the wrapped campaign.
 */
package com.norrarex.norrarex.ui.adapters;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.norrarex.ui.retailerordering.ReferralPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralItem2 implements StampCardReferralItem {
    private final ReferredCampaign referralCampaign;
    /**
     * Fixed for every instance; CampaignListAdapter uses its ordinal as the view type.
     */
    private final ReferralKind type = ReferralKind.REFERRAL;

    public ReferralItem2(ReferredCampaign referredCampaign) {
        Intrinsics.checkParameterIsNotNull(referredCampaign, "referralCampaign");
        this.referralCampaign = referredCampaign;
    }

    public final ReferredCampaign getReferralCampaign() {
        return this.referralCampaign;
    }

    @Override // com.norrarex.norrarex.ui.adapters.StampCardReferralItem
    public ReferralKind getType() {
        return this.type;
    }

    @Override // com.norrarex.norrarex.ui.adapters.StampCardReferralItem
    public void bind(ReferralPresenter referralPresenter, boolean isFirst, boolean isLast) {
        Intrinsics.checkParameterIsNotNull(referralPresenter, "retailerReferralCampaignDataBinder");
        referralPresenter.showCampaign(this, isFirst, isLast);
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when they wrap equal campaigns, whatever their positions in a list.
        if (this != obj) {
            return (obj instanceof ReferralItem2) && Intrinsics.areEqual(this.referralCampaign, ((ReferralItem2) obj).referralCampaign);
        }
        return true;
    }

    @Override
    public int hashCode() {
        ReferredCampaign referredCampaign = this.referralCampaign;
        // The null branch returns 0, although the constructor rejects a null campaign.
        if (referredCampaign != null) {
            return referredCampaign.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "RetailerReferralCampaignAlligatorDataHolder(referralCampaign=" + this.referralCampaign + ")";
    }
}
