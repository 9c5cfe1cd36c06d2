/*
 * Adds a descending id tie-breaker to another comparator, the outer link of
 * SubjectInAppPurchaseSorter's chain.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SubjectInAppPurchaseIdComparator<T> implements Comparator<T> {
    final Comparator comparator;

    public SubjectInAppPurchaseIdComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compare = this.comparator.compare(first, second);
        // Applied only when the wrapped result is 0; ids compare second against first, so for ids
        // 3 and 10 the purchase with id 10 comes first.
        return compare != 0 ? compare : ComparisonsKt.compareValues((Comparable) Long.valueOf(((InAppPurchase) second).getId()), (Comparable) Long.valueOf(((InAppPurchase) first).getId()));
    }
}
