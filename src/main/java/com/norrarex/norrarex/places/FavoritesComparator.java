/*
 * Orders StoreDataHolder entries by retailer name for the favourites section; Kotlin's
 * compareValues places a null name before any non-null name.
 */
package com.norrarex.norrarex.places;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FavoritesComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Both arguments must be StoreDataHolder instances, or the cast throws ClassCastException.
        return ComparisonsKt.compareValues(((StoreDataHolder) a).getRetailer().getName(), ((StoreDataHolder) b).getRetailer().getName());
    }
}
