/*
 * Breaks ties left by the wrapped comparator using the groups' expiry, earliest first, and runs
 * only when the inner result is 0. compareValues places a null expiry before any date.
 */
package com.norrarex.challenges.ui;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

final class ExpiresAtComparator implements Comparator {
    final Comparator comparator;

    @Override
    public final int compare(Object first, Object second) {
        int result = this.comparator.compare(first, second);
        return result == 0
                ? ComparisonsKt.compareValues((Comparable) ((ChallengeGroup) first).getExpiresAt(), (Comparable) ((ChallengeGroup) second).getExpiresAt())
                : result;
    }

    ExpiresAtComparator(Comparator comparator) {
        this.comparator = comparator;
    }
}
