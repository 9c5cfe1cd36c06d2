/*
 * Immutable record of a user id, a campaign type and a campaign id, all nullable. Equality,
 * hashing and the string form are built from those three fields in that order. Null-safe
 * comparison comes from Intrinsics.areEqual.
 */
package com.norrarex.norrarex.model;

import kotlin.jvm.internal.Intrinsics;

public final class Campaign {
    private final Long userId;
    private final String campaignType;
    private final Long campaignId;

    public Campaign(Long userId, String campaignType, Long campaignId) {
        this.userId = userId;
        this.campaignType = campaignType;
        this.campaignId = campaignId;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final String getCampaignType() {
        return this.campaignType;
    }

    public final Long getCampaignId() {
        return this.campaignId;
    }

    @Override
    public boolean equals(Object o) {
        // The reference check returns true early, so self-comparison never reaches the field
        // comparisons.
        if(this != o) {
            if(o instanceof Campaign) {
                Campaign other = (Campaign)o;
                if(Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.campaignType, other.campaignType) && Intrinsics.areEqual(this.campaignId, other.campaignId)) {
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
        int idHash = 0;
        // Each null field counts as 0. For example, null userId and campaignType with campaignId=5
        // give (0*31+0)*31+5 = 5.
        int result = (userId != null?userId.hashCode():0) * 31;
        String campaignType = this.campaignType;
        result = (result + (campaignType != null?campaignType.hashCode():0)) * 31;
        Long campaignId = this.campaignId;
        int base = result;
        if(campaignId != null) {
            idHash = campaignId.hashCode();
        }

        // int overflow wraps silently, which is acceptable for a hash.
        return base + idHash;
    }

    @Override
    public String toString() {
        return "Campaign(userId=" + this.userId + ", campaignType=" + this.campaignType + ", campaignId=" + this.campaignId + ")";
    }
}
