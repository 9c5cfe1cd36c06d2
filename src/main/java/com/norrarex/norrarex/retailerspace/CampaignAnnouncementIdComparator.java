/*
 * Wraps another comparator and adds the campaign announcement id as the last tie-breaker, smaller
 * ids first.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CampaignAnnouncementIdComparator<T> implements Comparator<T> {
    final Comparator comparator;

    public CampaignAnnouncementIdComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compare = this.comparator.compare(first, second);
        // Reached only on a wrapped result of 0; ids 4 and 12 return a negative value, which keeps
        // the announcement with id 4 ahead.
        return compare != 0 ? compare : ComparisonsKt.compareValues((Comparable) Integer.valueOf(((Announcement) first).getId()), (Comparable) Integer.valueOf(((Announcement) second).getId()));
    }
}
