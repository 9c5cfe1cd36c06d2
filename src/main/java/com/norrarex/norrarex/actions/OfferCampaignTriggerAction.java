/*
 * Carries one OfferCampaign as a rewards action, and its equality, hash and string form come from
 * that campaign alone.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.retailer2.OfferCampaign;
import kotlin.jvm.internal.Intrinsics;

public final class OfferCampaignTriggerAction extends RewardsActionBase {

    /**
     * May be null because the constructor does no null check; hashCode maps a null campaign to 0,
     * and areEqual treats two nulls as equal.
     */
    private OfferCampaign offerCampaign;

    public final OfferCampaign getOfferCampaign() {
        return this.offerCampaign;
    }

    /**
     * The class is final, so protected access amounts to package access and only code in this
     * package can construct it.
     */
    protected OfferCampaignTriggerAction(OfferCampaign offerCampaign) {
        super(null);
        this.offerCampaign = offerCampaign;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfferCampaignTriggerAction) {
                OfferCampaignTriggerAction that = (OfferCampaignTriggerAction)other;
                if (Intrinsics.areEqual(this.offerCampaign, that.offerCampaign)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        OfferCampaign offerCampaign = this.offerCampaign;
        return offerCampaign != null ? offerCampaign.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OfferCampaignTriggerAction(offerCampaign=" + this.offerCampaign + ")";
    }
}
