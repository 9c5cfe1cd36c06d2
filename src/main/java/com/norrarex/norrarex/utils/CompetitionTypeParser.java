package com.norrarex.norrarex.utils;

import java.util.Locale;

public final class CompetitionTypeParser {
    /**
     * Helper function to parse a competition type name into CompetitionType if applicable, otherwise generic
     */
    public static final CompetitionType parseCompetitionType(String str) {
        // Throws NullPointerException on null. Lowercasing in the root locale makes matching
        // case-insensitive, so "SPIN" yields Spin.
        str = str.toLowerCase(Locale.ROOT);
        CompetitionType competitionType;
        if (str.equals(CompetitionType.Cracker.instance.getName())) {
            competitionType = CompetitionType.Cracker.instance;
        } else {
            if (str.equals(CompetitionType.Coke.instance.getName())) {
                competitionType = CompetitionType.Coke.instance;
            } else {
                if (str.equals(CompetitionType.Spin.instance.getName())) {
                    competitionType = CompetitionType.Spin.instance;
                } else {
                    if (str.equals(CompetitionType.Easter.instance.getName())) {
                        competitionType = CompetitionType.Easter.instance;
                    } else {
                        // Any other name, including an empty one, gets a new GenericCompetition on
                        // each call, so two fallback results are separate objects.
                        competitionType = str.equals(CompetitionType.DevClever.instance.getName()) ?
                                CompetitionType.DevClever.instance : new GenericCompetition();
                    }
                }
            }
        }
        return competitionType;
    }
}
