/*
 * Describes a point-rewards campaign by id, screen name, name, an outlets string and a retailer
 * id, exposed through the CampaignBase getter overrides. It has value equality and hashing over
 * all five fields, read through those getters.
 */
package com.norrarex.norrarex.retailer2;

import kotlin.jvm.internal.Intrinsics;

public final class PointRewardsCampaign extends CampaignBase {
    private long id;
    private String screenName;
    private String name;
    private String outlets;
    private long retailerId;

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getOutlets() {
        return this.outlets;
    }

    @Override
    public long getRetailerId() {
        return this.retailerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if ((o instanceof PointRewardsCampaign) != false) {
                PointRewardsCampaign pointRewardsCampaign = (PointRewardsCampaign)o;
                // The two longs are compared with == and the three strings with null-tolerant
                // equals; all five must match.
                if (this.getId() == pointRewardsCampaign.getId() && Intrinsics.areEqual(this.getScreenName(), pointRewardsCampaign.getScreenName()) && Intrinsics.areEqual(this.getName(), pointRewardsCampaign.getName()) && Intrinsics.areEqual(this.getOutlets(), pointRewardsCampaign.getOutlets()) && this.getRetailerId() == pointRewardsCampaign.getRetailerId()) {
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
        long id = this.getId();
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. Example: id = 1L<<32
        // gives (1L<<32 ^ 1), which cast to int is 1.
        int idHash = (int)(id ^ id >>> 32);
        String screenName = this.getScreenName();
        // Each null string adds 0 to the chain instead of throwing.
        int hashCode = ((idHash * 31 + (screenName != null ? screenName.hashCode() : 0)) * 31 + (this.getName() != null ? this.getName().hashCode() : 0)) * 31 + (this.getOutlets() != null ? this.getOutlets().hashCode() : 0);
        long retailerId = this.getRetailerId();
        // The retailer id is folded the same way as id and added last.
        return hashCode * 31 + (int)(retailerId ^ retailerId >>> 32);
    }

    @Override
    public String toString() {
        return "PointRewardsCampaign(id=" + this.getId() + ", screenName=" + this.getScreenName() + ", name=" + this.getName() + ", outlets=" + this.getOutlets() + ", retailerId=" + this.getRetailerId() + ")";
    }
}
