/*
 * Orders StoreDataHolder entries by retailer name for the favourited test retailer section;
 * compareValues puts a null name first.
 */
package com.norrarex.norrarex.places;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TestRetailerComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((StoreDataHolder) a).getRetailer().getName(), ((StoreDataHolder) b).getRetailer().getName());
    }
}
