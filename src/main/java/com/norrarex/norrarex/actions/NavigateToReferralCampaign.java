/*
 * An immutable ShareVoucherEventBase value wrapping one ReferredCampaign, with equality, hash and
 * text all taken from that campaign.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToReferralCampaign extends ShareVoucherEventBase {
    private final ReferredCampaign referralCampaign;

    public NavigateToReferralCampaign(ReferredCampaign referralCampaign) {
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
            return other instanceof NavigateToReferralCampaign && Intrinsics.areEqual(this.referralCampaign, ((NavigateToReferralCampaign) other).referralCampaign);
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
        return "NavigateToReferralCampaign(referralCampaign=" + this.referralCampaign + ")";
    }
}
