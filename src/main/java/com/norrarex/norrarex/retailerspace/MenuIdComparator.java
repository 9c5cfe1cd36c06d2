/*
 * Adds an ascending menu-id tie-breaker to another comparator, so menus that are equal under it
 * get a fixed order.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MenuIdComparator<T> implements Comparator<T> {
    final Comparator comparator;

    public MenuIdComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compare = this.comparator.compare(first, second);
        // Consulted only on a wrapped result of 0; ids 2 and 8 return a negative value, which
        // keeps menu 2 ahead.
        return compare != 0 ? compare : ComparisonsKt.compareValues((Comparable) Integer.valueOf(((Menu) first).getId()), (Comparable) Integer.valueOf(((Menu) second).getId()));
    }
}
