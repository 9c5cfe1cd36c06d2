/*
 * Stateless singleton map step that sorts campaign announcements by priority visibility
 * descending, then visibleTo ascending, then id ascending.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class CampaignAnnouncementSorter implements Function<List<Announcement>, List<Announcement>> {
    public static final CampaignAnnouncementSorter INSTANCE = new CampaignAnnouncementSorter();

    CampaignAnnouncementSorter() {
    }

    @Override
    public List<Announcement> apply(List<Announcement> list) {
        return sortAnnouncements(list);
    }

    public final List<Announcement> sortAnnouncements(List<Announcement> list) {
        // The comparators nest so that priority decides first, visibleTo settles its ties and id
        // settles the rest; sortedWith is stable and returns a new list.
        return CollectionsKt.sortedWith(list, new CampaignAnnouncementIdComparator(new CampaignAnnouncementVisibleToComparator(new CampaignAnnouncementPriorityComparator())));
    }
}
