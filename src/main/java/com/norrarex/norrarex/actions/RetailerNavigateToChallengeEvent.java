/*
 * Immutable event carrying a season, a challenge group and a retailer name. Equality, hashing and
 * text all treat them in the order season, group, name, which matches the constructor parameters
 * rather than the field declarations. Any field may be null and counts as equal to another null.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.lib.io.model.yoyo.Season;

import java.util.Objects;

public final class RetailerNavigateToChallengeEvent extends RetailerEventBase {
    private final ChallengeGroup challengeGroup;
    private final String retailerName;
    private final Season season;

    /**
     * The parameter order is season, challengeGroup, retailerName; swapping the arguments would
     * still compile only if the types allowed it, and here each has a distinct type.
     */
    public RetailerNavigateToChallengeEvent(Season season, ChallengeGroup challengeGroup, String retailerName) {
        super(null);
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RetailerNavigateToChallengeEvent)) {
            return false;
        }
        RetailerNavigateToChallengeEvent other = (RetailerNavigateToChallengeEvent) o;
        // All three fields must match, and each is compared with Objects.equals so nulls do not
        // throw.
        return Objects.equals(this.season, other.season)
                && Objects.equals(this.challengeGroup, other.challengeGroup)
                && Objects.equals(this.retailerName, other.retailerName);
    }

    @Override
    public int hashCode() {
        // Folds in each field with multiplier 31. For example, hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        int result = Objects.hashCode(this.season);
        result = result * 31 + Objects.hashCode(this.challengeGroup);
        return result * 31 + Objects.hashCode(this.retailerName);
    }

    @Override
    public String toString() {
        return "RetailerNavigateToChallengeEvent(season=" + this.season + ", challengeGroup=" + this.challengeGroup
                + ", retailerName=" + this.retailerName + ")";
    }
}

/**
 * navigate to challenge details ui event
 */
