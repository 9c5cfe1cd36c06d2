/*
 * RewardsActionBase value naming a Season, an optional ChallengeGroup and a retailer name. Season
 * and retailerName are checked for null, while challengeGroup may be null. Equality, hash and
 * string form cover all three fields.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToChallengeTriggerAction extends RewardsActionBase {
    private final ChallengeGroup challengeGroup;
    private final String retailerName;
    private final Season season;

    public NavigateToChallengeTriggerAction(Season season, ChallengeGroup challengeGroup, String retailerName) {
        super(null);
        Intrinsics.checkParameterIsNotNull(season, "season");
        // challengeGroup is not checked, so null is a valid value, and through Intrinsics.areEqual
        // it compares equal only to another null.
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        this.season = season;
        this.challengeGroup = challengeGroup;
        this.retailerName = retailerName;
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
            if ((other instanceof NavigateToChallengeTriggerAction)) {
                NavigateToChallengeTriggerAction localNavigateToChallengeTriggerAction = (NavigateToChallengeTriggerAction) other;
                // All three fields must match, in order: season, then challengeGroup, then
                // retailerName.
                return (Intrinsics.areEqual(this.season, localNavigateToChallengeTriggerAction.season)) && (Intrinsics.areEqual(this.challengeGroup, localNavigateToChallengeTriggerAction.challengeGroup)) && (Intrinsics.areEqual(this.retailerName, localNavigateToChallengeTriggerAction.retailerName));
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
        // counting as 0. Example: for a season hash of 1, no group and name "a" (hash 97), the
        // result is 31*31+97 = 1058.
        return (k + j) * 31 + m;
    }

    @Override
    public String toString() {
        // The printed name is NavigateToChallengeAction, not the class name, which matters when
        // matching log output.
        return "NavigateToChallengeAction(season=" + this.season + ", challengeGroup=" + this.challengeGroup + ", retailerName=" + this.retailerName + ")";
    }
}
