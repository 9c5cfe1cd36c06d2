/*
 * Adds a descending id tie-breaker to another comparator, the outermost link of
 * InAppPurchaseSorter's chain.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InAppPurchaseIdComparator<T> implements Comparator<T> {
    final Comparator comparator;

    public InAppPurchaseIdComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compare = this.comparator.compare(first, second);
        // Ids are boxed as Long and compared second against first, so for ids 5 and 9 the purchase
        // with id 9 comes first.
        return compare != 0 ? compare : ComparisonsKt.compareValues((Comparable) Long.valueOf(((InAppPurchase) second).getId()), (Comparable) Long.valueOf(((InAppPurchase) first).getId()));
    }
}
