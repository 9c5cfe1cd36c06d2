/*
 * Orders in-app purchases by end time, earliest first, and forms the base of InAppPurchaseSorter's
 * chain.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InAppPurchaseEndsAtComparator<T> implements Comparator<T> {
    public InAppPurchaseEndsAtComparator() {
    }

    @Override
    public final int compare(T first, T second) {
        // compareValues places a null endsAt before any set value.
        return ComparisonsKt.compareValues((Comparable) ((InAppPurchase) first).getEndsAt(), (Comparable) ((InAppPurchase) second).getEndsAt());
    }
}
