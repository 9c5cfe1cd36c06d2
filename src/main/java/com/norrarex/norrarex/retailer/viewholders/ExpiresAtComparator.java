/*
 * Orders ChallengeGroup items by ascending expiry using Kotlin's compareValues, which puts a null
 * expiry before any non-null one.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExpiresAtComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues((Comparable) ((ChallengeGroup) first).getExpiresAt(),
                (Comparable) ((ChallengeGroup) second).getExpiresAt());
    }
}
