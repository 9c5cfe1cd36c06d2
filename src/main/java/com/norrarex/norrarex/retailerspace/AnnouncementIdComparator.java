/*
 * Adds an ascending announcement-id tie-breaker to another comparator, so announcements that
 * compare equal under it still get a fixed order.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AnnouncementIdComparator<T> implements Comparator<T> {
    final Comparator comparator;

    public AnnouncementIdComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compare = this.comparator.compare(first, second);
        // Ids are compared only when the wrapped result is 0; for example ids 7 and 3 give a
        // positive result, which puts 3 first.
        return compare != 0 ? compare : ComparisonsKt.compareValues((Comparable) Integer.valueOf(((Announcement) first).getId()), (Comparable) Integer.valueOf(((Announcement) second).getId()));
    }
}
