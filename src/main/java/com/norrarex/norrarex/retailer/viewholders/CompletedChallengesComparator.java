/*
 * Comparator over ChallengeGroup items that defers to a wrapped comparator and breaks only its
 * ties, by ascending completed-challenge count.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CompletedChallengesComparator<T> implements Comparator<T> {

    final Comparator comparator;

    @Override
    public final int compare(T first, T second) {
        int result;
        // Items must be ChallengeGroup instances or the casts throw; example: wrapped result 0
        // with completed counts 3 and 1 gives a positive result, so the second group sorts first.
        return (result = this.comparator.compare(first, second)) == 0 ? ComparisonsKt.compareValues((Comparable) Integer.valueOf
                (((ChallengeGroup) first).getCompletedChallenges()), (Comparable) Integer.valueOf(
                        ((ChallengeGroup) second).getCompletedChallenges())) : result;
    }

    public CompletedChallengesComparator(Comparator comparator) {
        this.comparator = comparator;
    }
}
