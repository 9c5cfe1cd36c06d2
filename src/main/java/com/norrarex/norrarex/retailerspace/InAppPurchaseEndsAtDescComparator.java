/*
 * Adds a descending endsAt tie-breaker to another comparator.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InAppPurchaseEndsAtDescComparator<T> implements Comparator<T> {
    final Comparator comparator;

    public InAppPurchaseEndsAtDescComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compare = this.comparator.compare(first, second);
        // Runs only when the wrapped result is 0; the arguments are swapped, so a later endsAt
        // comes first and a null endsAt comes last.
        return compare != 0 ? compare : ComparisonsKt.compareValues((Comparable) ((InAppPurchase) second).getEndsAt(), (Comparable) ((InAppPurchase) first).getEndsAt());
    }
}
