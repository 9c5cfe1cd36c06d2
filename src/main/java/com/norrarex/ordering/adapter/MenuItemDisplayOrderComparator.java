/*
 * Orders MenuItems by ascending display order. Items with display orders 2 and 5 compare as
 * negative, so the item with 2 comes first.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.MenuItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MenuItemDisplayOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // T is unchecked, so any argument that is not a MenuItem fails with a ClassCastException.
        return ComparisonsKt.compareValues((Comparable) Integer.valueOf(((MenuItem) first).getDisplayOrder()),
                (Comparable) Integer.valueOf(((MenuItem) second).getDisplayOrder()));
    }
}
