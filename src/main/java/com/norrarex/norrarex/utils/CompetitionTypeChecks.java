/*
 * Returns true only for the five kinds that have dedicated resources.
 */
package com.norrarex.norrarex.utils;

import java.util.Objects;

public final class CompetitionTypeChecks {
    /**
     * Checks if the competition type is known - a Cracker for example
     */
    public static final boolean isKnownCompetitionType(CompetitionType competitionType) {
        // None of the five kinds defines equals, so matching is by identity against their single
        // instances; null, RetailerPromo, ThirdParty, Expiring and any other object give false.
        return Objects.equals(competitionType, CompetitionType.Cracker.instance) ||
                Objects.equals(competitionType, CompetitionType.Spin.instance) ||
                Objects.equals(competitionType, CompetitionType.DevClever.instance) ||
                Objects.equals(competitionType, CompetitionType.Easter.instance) ||
                Objects.equals(competitionType, CompetitionType.Coke.instance);
    }
}
