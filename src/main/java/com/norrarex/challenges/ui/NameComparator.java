/*
 * Breaks ties left by the wrapped comparator using group names in natural string order, with a
 * null name first. The names are compared only when the inner result is 0.
 */
package com.norrarex.challenges.ui;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

final class NameComparator implements Comparator {
    final Comparator comparator;

    @Override
    public final int compare(Object first, Object second) {
        int result = this.comparator.compare(first, second);
        return result == 0
                ? ComparisonsKt.compareValues((Comparable) ((ChallengeGroup) first).getName(), (Comparable) ((ChallengeGroup) second).getName())
                : result;
    }

    NameComparator(Comparator comparator) {
        this.comparator = comparator;
    }
}
