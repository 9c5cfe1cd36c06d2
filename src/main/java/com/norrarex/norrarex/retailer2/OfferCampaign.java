/*
 * Campaign value type built on five fields: id, screen name, name, outlets and retailer id. They
 * are exposed through overridden CampaignBase getters. equals, hashCode and toString all read
 * through those getters rather than the fields, so the three stay consistent with one another.
 */
package com.norrarex.norrarex.retailer2;

import kotlin.jvm.internal.Intrinsics;

public final class OfferCampaign extends CampaignBase {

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
            if (o instanceof OfferCampaign) {
                OfferCampaign other = (OfferCampaign) o;
                // The nested ternaries are a three-way comparison of the longs. Requiring 0 means
                // both ids, and later both retailer ids, must be equal, while the three strings
                // are compared null-safely.
                if ((this.getId() > other.getId() ? 1 : (this.getId() == other.getId() ? 0 : -1)) == 0 && Intrinsics.areEqual(this.getScreenName(), other.getScreenName()) && Intrinsics.areEqual(this.getName(), other.getName()) && Intrinsics.areEqual(this.getOutlets(), other.getOutlets()) && (this.getRetailerId() > other.getRetailerId() ? 1 : (this.getRetailerId() == other.getRetailerId() ? 0 : -1)) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = getId();
        String screenName = getScreenName();
        // Each long is folded to an int by xoring its high and low halves. For example, id
        // 4294967297 has high half 1 and low half 1, so it folds to 0. The running result is
        // multiplied by 31 before each next field is added.
        int result = ((int) (id ^ (id >>> 32)) * 31) + (screenName != null ? screenName.hashCode() : 0);
        String name = getName();
        result = (result * 31) + (name != null ? name.hashCode() : 0);
        String outlets = getOutlets();
        result = (result * 31) + (outlets != null ? outlets.hashCode() : 0);
        long retailerId = getRetailerId();
        return (result * 31) + (int) (retailerId ^ (retailerId >>> 32));
    }

    @Override
    public String toString() {
        return "OfferCampaign(id=" + getId() + ", screenName=" + getScreenName() + ", name=" + getName() + ", outlets=" + getOutlets() + ", retailerId=" + getRetailerId() + ")";
    }
}
