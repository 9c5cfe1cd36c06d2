/*
 * Immutable holder of a user id, a campaign id and a name, all nullable. Its equals, hashCode and
 * toString cover all three fields in declaration order.
 */
package com.norrarex.norrarex.model;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralCached {
    private final Long userId;
    private final Integer campaignId;
    private final String name;

    public ReferralCached(Long userId, Integer campaignId, String name) {
        this.userId = userId;
        this.campaignId = campaignId;
        this.name = name;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final Integer getCampaignId() {
        return this.campaignId;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof ReferralCached) {
                ReferralCached other = (ReferralCached)o;
                // All three fields must match, and null matches only null.
                if(Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.campaignId, other.campaignId) && Intrinsics.areEqual(this.name, other.name)) {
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
        Long userId = this.userId;
        int nameHash = 0;
        // Combines the field hashes as h = (userId*31 + campaignId)*31 + name, with nulls counted
        // as 0. For example, userId=1, campaignId=2 and name null give (31+2)*31 = 1023.
        int result = ( userId != null?userId.hashCode():0) * 31;
        Integer campaignId = this.campaignId;
        result = ( result + (campaignId != null?campaignId.hashCode():0)) * 31;
        String name = this.name;
        int base = result;
        if(name != null) {
            nameHash = name.hashCode();
        }

        // Changing which fields take part here requires the same change in equals, to keep equal
        // objects hashing alike.
        return base + nameHash;
    }

    @Override
    public String toString() {
        return "ReferralCached(userId=" + this.userId + ", campaignId=" + this.campaignId + ", name=" + this.name + ")";
    }
}
