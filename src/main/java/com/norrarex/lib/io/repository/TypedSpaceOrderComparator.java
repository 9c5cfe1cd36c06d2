/*
 * Compares spaces for SortTypedSpacesMapper.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// orders retailer spaces by descending ordering key
public final class TypedSpaceOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Arguments are swapped for descending order, and compareValues puts null first, so here
        // keys 2, null, 5 sort to 5, 2, null.
        return ComparisonsKt.compareValues((Comparable) ((RetailerSpace) b).getOrderingKey(), (Comparable) ((RetailerSpace) a).getOrderingKey());
    }
}
