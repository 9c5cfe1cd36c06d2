/*
 * Orders challenge groups by whether every challenge is completed. Boolean ordering puts
 * incomplete groups (false) before complete ones (true), so a group with 1 of 3 done sorts before
 * one with 3 of 3.
 */
package com.norrarex.challenges.ui;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

final class CompletionComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Boolean.valueOf(((ChallengeGroup) first).getCompletedChallenges() == ((ChallengeGroup) first).getChallenges().size()), Boolean.valueOf(((ChallengeGroup) second).getCompletedChallenges() == ((ChallengeGroup) second).getChallenges().size()));
    }
}
