/*
 * Adds an ascending visibleTo tie-breaker to another comparator, the middle link of the campaign
 * announcement sort chain.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CampaignAnnouncementVisibleToComparator<T> implements Comparator<T> {
    final Comparator comparator;

    public CampaignAnnouncementVisibleToComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compare = this.comparator.compare(first, second);
        // Only a wrapped result of 0 reaches this step; a null visibleTo counts as smaller under
        // compareValues and so comes before any set value.
        return compare != 0 ? compare : ComparisonsKt.compareValues((Comparable) ((Announcement) first).getVisibleTo(), (Comparable) ((Announcement) second).getVisibleTo());
    }
}
