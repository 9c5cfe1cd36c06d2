/*
 * Immutable pair of a competition id and a name, both nullable. equals and hashCode both use
 * exactly these two fields, so equal instances always hash alike.
 */
package com.norrarex.norrarex.model;

import kotlin.jvm.internal.Intrinsics;

public final class CompetitionUsed {
    private final Integer competitionId;
    private final String competitionName;

    public CompetitionUsed(Integer competitionId, String competitionName) {
        this.competitionId = competitionId;
        this.competitionName = competitionName;
    }

    public final Integer getCompetitionId() {
        return this.competitionId;
    }

    public final String getCompetitionName() {
        return this.competitionName;
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof CompetitionUsed) {
                CompetitionUsed other = (CompetitionUsed)o;
                // Intrinsics.areEqual treats two nulls as equal, so two instances with all fields
                // null are equal.
                if(Intrinsics.areEqual(this.competitionId, other.competitionId) && Intrinsics.areEqual(this.competitionName, other.competitionName)) {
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
        Integer competitionId = this.competitionId;
        int nameHash = 0;
        // For example, competitionId=4 with a null name gives 4*31+0 = 124.
        int result = (competitionId != null?competitionId.hashCode():0) * 31;
        String competitionName = this.competitionName;
        int base = result;
        if(competitionName != null) {
            nameHash = competitionName.hashCode();
        }

        // Only one multiply by 31 is applied, because there are just two fields.
        return base + nameHash;
    }

    @Override
    public String toString() {
        return "CompetitionUsed(competitionId=" + this.competitionId + ", competitionName=" + this.competitionName + ")";
    }
}
