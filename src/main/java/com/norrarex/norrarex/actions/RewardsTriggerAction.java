package com.norrarex.norrarex.actions;

import com.norrarex.norrarex.retailer2.PointRewardsCampaign;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rewards action around a points campaign; equality and hash follow that campaign.
 */
public final class RewardsTriggerAction extends RewardsActionBase {
    private PointRewardsCampaign pointRewardsCampaign;

    /**
     * Getter for property "pointRewardsCampaign".
     */
    public final PointRewardsCampaign getPointRewardsCampaign() {
        return this.pointRewardsCampaign;
    }

    /**
     * Compares two RewardsTriggerAction objects for equality.
     *
     * @return true if the objects are equal, false if not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RewardsTriggerAction) {
                RewardsTriggerAction rewardsTriggerAction = (RewardsTriggerAction) obj;
                // Two instances with null campaigns are equal and both hash to 0.
                if (Intrinsics.areEqual(this.pointRewardsCampaign, rewardsTriggerAction.pointRewardsCampaign)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Generates a hash code for the RewardsTriggerAction object.
     */
    @Override
    public int hashCode() {
        PointRewardsCampaign pointRewardsCampaign = this.pointRewardsCampaign;
        if (pointRewardsCampaign != null) {
            return pointRewardsCampaign.hashCode();
        }
        return 0;
    }

    /**
     * Generates a String representation of the contents of this RewardsTriggerAction object.
     */
    @Override
    public String toString() {
        return "RewardsTriggerAction(pointRewardsCampaign=" + this.pointRewardsCampaign + ")";
    }

    protected RewardsTriggerAction(PointRewardsCampaign pointRewardsCampaign) {
        super(null);
        this.pointRewardsCampaign = pointRewardsCampaign;
    }
}
