/*
 * An immutable RetailerStateBase value wrapping one ReferredCampaign, with equality, hash and text
 * all taken from that campaign.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToReferralCampaignIntent extends RetailerStateBase {
    private final ReferredCampaign referralCampaign;

    public NavigateToReferralCampaignIntent(ReferredCampaign referralCampaign) {
        super(null);
        // Throws at once, naming the parameter, if the campaign is null, so the field always holds
        // a campaign.
        Intrinsics.checkParameterIsNotNull(referralCampaign, "referralCampaign");
        this.referralCampaign = referralCampaign;
    }

    public final ReferredCampaign getReferralCampaign() {
        return this.referralCampaign;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof NavigateToReferralCampaignIntent && Intrinsics.areEqual(this.referralCampaign, ((NavigateToReferralCampaignIntent) other).referralCampaign);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ReferredCampaign referredCampaign = this.referralCampaign;
        return referredCampaign != null ? referredCampaign.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NavigateToReferralCampaignIntent(referralCampaign=" + this.referralCampaign + ")";
    }
}
