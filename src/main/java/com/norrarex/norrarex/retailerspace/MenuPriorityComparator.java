/*
 * Orders menus so that those with priority visibility set come before the others.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MenuPriorityComparator<T> implements Comparator<T> {
    public MenuPriorityComparator() {
    }

    @Override
    public final int compare(T first, T second) {
        // Boolean false ranks below true, so swapping the arguments puts menus whose priority
        // visibility is true first.
        return ComparisonsKt.compareValues((Comparable) Boolean.valueOf(((Menu) second).getPriorityVisibility()), (Comparable) Boolean.valueOf(((Menu) first).getPriorityVisibility()));
    }
}
