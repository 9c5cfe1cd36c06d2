/*
 * Immutable event holding one referred campaign, which alone drives equality, hashing and text.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.Objects;

public final class RetailerNavigateToReferredCampaignEvent extends RetailerEventBase {
    private final ReferredCampaign referredCampaign;

    public RetailerNavigateToReferredCampaignEvent(ReferredCampaign referredCampaign) {
        super(null);
        this.referredCampaign = referredCampaign;
    }

    public final ReferredCampaign getReferredCampaign() {
        return this.referredCampaign;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToReferredCampaignEvent)) {
            return false;
        }
        RetailerNavigateToReferredCampaignEvent other = (RetailerNavigateToReferredCampaignEvent) o;
        // Two events match when the campaigns are equal by their own equals, or when both are
        // null.
        return Objects.equals(this.referredCampaign, other.referredCampaign);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.referredCampaign);
    }

    @Override
    public String toString() {
        // The printed label is RetailerNavigateToReferredCampaign rather than the class name, so
        // any text matching on the output has to use that label.
        return "RetailerNavigateToReferredCampaign(referredCampaign=" + this.referredCampaign + ")";
    }
}

/**
 * navigate to referred campaign ui event
 */
