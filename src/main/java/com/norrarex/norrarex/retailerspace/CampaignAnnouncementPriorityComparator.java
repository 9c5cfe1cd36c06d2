/*
 * Orders campaign announcements by priority visibility, with the highest value first.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CampaignAnnouncementPriorityComparator<T> implements Comparator<T> {
    public CampaignAnnouncementPriorityComparator() {
    }

    @Override
    public final int compare(T first, T second) {
        // Comparing the second argument against the first reverses the order, and because
        // compareValues ranks null lowest, a null priority ends up last.
        return ComparisonsKt.compareValues((Comparable) ((Announcement) second).getPriorityVisibility(), (Comparable) ((Announcement) first).getPriorityVisibility());
    }
}
