/*
 * ShareVoucherEventBase value naming a Season, an optional ChallengeGroup and a retailer name.
 * Season and retailerName are checked for null, while challengeGroup may be null. The
 * five-argument constructor substitutes a null challengeGroup when its mask says so, then
 * delegates to the three-argument one. Equality, hash and string form cover all three fields.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToChallengeEvent extends ShareVoucherEventBase {
    private final ChallengeGroup challengeGroup;
    private final String retailerName;
    private final Season season;

    public NavigateToChallengeEvent(Season season, ChallengeGroup challengeGroup, String retailerName) {
        super(null);
        Intrinsics.checkParameterIsNotNull(season, "season");
        // challengeGroup is not checked, so null is a valid value, and through Intrinsics.areEqual
        // it compares equal only to another null.
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        this.season = season;
        this.challengeGroup = challengeGroup;
        this.retailerName = retailerName;
    }

    // Default-argument constructor: bit 2 of defaultMask leaves challengeGroup null.
    public NavigateToChallengeEvent(Season season, ChallengeGroup challengeGroup, String retailerName, int defaultMask, DefaultConstructorMarker marker) {
        // Only bit 2 of the mask is read. Season and retailerName always pass through unchanged
        // and are still null-checked by the main constructor. Example: mask 2 with any
        // challengeGroup yields null, while mask 0 keeps it.
        this(season, (defaultMask & 2) != 0 ? (ChallengeGroup) null : challengeGroup, retailerName);
    }

    public final Season getSeason() {
        return this.season;
    }

    public final ChallengeGroup getChallengeGroup() {
        return this.challengeGroup;
    }

    public final String getRetailerName() {
        return this.retailerName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof NavigateToChallengeEvent)) {
                NavigateToChallengeEvent localNavigateToChallengeEvent = (NavigateToChallengeEvent) other;
                return (Intrinsics.areEqual(this.season, localNavigateToChallengeEvent.season)) && (Intrinsics.areEqual(this.challengeGroup, localNavigateToChallengeEvent.challengeGroup)) && (Intrinsics.areEqual(this.retailerName, localNavigateToChallengeEvent.retailerName));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int m = 0;
        int k;
        if (this.season != null) {
            k = this.season.hashCode();
        } else {
            k = 0;
        }
        k *= 31;
        int j;
        if (this.challengeGroup != null) {
            j = this.challengeGroup.hashCode();
        } else {
            j = 0;
        }
        if (this.retailerName != null) {
            m = this.retailerName.hashCode();
        }
        // Combines as (season*31 + challengeGroup)*31 + retailerName, with a null challengeGroup
        // counting as 0. Example: for a season hash of 1, no challenge group and name "a" (hash
        // 97), the result is (31+0)*31+97 = 1058.
        return (k + j) * 31 + m;
    }

    @Override
    public String toString() {
        // The label here is challenge=, not challengeGroup=, which matters when matching log
        // output.
        return "NavigateToChallengeEvent(season=" + this.season + ", challenge=" + this.challengeGroup + ", retailerName=" + this.retailerName + ")";
    }
}
