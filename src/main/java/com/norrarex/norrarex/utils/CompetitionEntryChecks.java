package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;

public final class CompetitionEntryChecks {
    /**
     * Checks if the competitionType name is a known competitionType
     */
    public static final boolean isKnownCompetitionName(String competitionType) {
        // A null name throws NullPointerException inside the parser. Matching ignores case.
        return CompetitionTypeChecks.isKnownCompetitionType(CompetitionTypeParser.parseCompetitionType(competitionType));
    }

    /**
     * Checks if the prize details are missing on the competition entry
     */
    public static final boolean isPrizeMissing(CompetitionEntry competitionEntry) {
        // Returns true when the entry, its prize or the prize name is null. An empty name counts
        // as present.
        if ((competitionEntry != null ? competitionEntry.getPrize() : null) != null) {
            Prize prize = competitionEntry.getPrize();
            if ((prize != null ? prize.getName() : null) != null) {
                return false;
            }
        }
        return true;
    }
}
