/*
 * Action value wrapping a StampCardsCampaign, compared, hashed and printed by that campaign. The
 * field is private and assigned only in the protected constructor, so it does not change after
 * construction.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.retailer2.StampCardsCampaign;
import kotlin.jvm.internal.Intrinsics;

public final class StampCardTriggerAction extends RewardsActionBase {
    private StampCardsCampaign stampCardsCampaign;

    public final StampCardsCampaign getStampCardsCampaign() {
        return this.stampCardsCampaign;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StampCardTriggerAction) {
                StampCardTriggerAction stampCardTriggerAction = (StampCardTriggerAction) obj;
                // Null-safe comparison, so two actions holding null campaigns are equal; otherwise
                // StampCardsCampaign's equals decides.
                if (Intrinsics.areEqual(this.stampCardsCampaign, stampCardTriggerAction.stampCardsCampaign)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StampCardsCampaign stampCardsCampaign = this.stampCardsCampaign;
        // A null campaign hashes to 0; otherwise the campaign's own hash is returned, keeping the
        // hash in line with equals.
        return stampCardsCampaign != null ? stampCardsCampaign.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StampCardTriggerAction(stampCardsCampaign=" + this.stampCardsCampaign + ")";
    }

    /**
     * No null check is made here, so the campaign may be null, and equals, hashCode and toString
     * each handle that case.
     */
    protected StampCardTriggerAction(StampCardsCampaign stampCardsCampaign) {
        super(null);
        this.stampCardsCampaign = stampCardsCampaign;
    }
}
