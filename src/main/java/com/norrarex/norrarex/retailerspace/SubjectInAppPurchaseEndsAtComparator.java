/*
 * Orders in-app purchases by end time, earliest first, and forms the base of
 * SubjectInAppPurchaseSorter's chain.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SubjectInAppPurchaseEndsAtComparator<T> implements Comparator<T> {
    public SubjectInAppPurchaseEndsAtComparator() {
    }

    @Override
    public final int compare(T first, T second) {
        // compareValues ranks a null endsAt below any set value, so it sorts first.
        return ComparisonsKt.compareValues((Comparable) ((InAppPurchase) first).getEndsAt(), (Comparable) ((InAppPurchase) second).getEndsAt());
    }
}
