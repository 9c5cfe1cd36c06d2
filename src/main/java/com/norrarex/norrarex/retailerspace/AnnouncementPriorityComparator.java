/*
 * Orders announcements by priority visibility, with the highest value first.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AnnouncementPriorityComparator<T> implements Comparator<T> {
    public AnnouncementPriorityComparator() {
    }

    @Override
    public final int compare(T first, T second) {
        // The arguments are swapped to reverse the order, and compareValues ranks null below any
        // value, so after the swap a null priority sorts last.
        return ComparisonsKt.compareValues((Comparable) ((Announcement) second).getPriorityVisibility(), (Comparable) ((Announcement) first).getPriorityVisibility());
    }
}
