/*
 * Stateless singleton map step that sorts announcement lists by priority visibility descending,
 * then visibleTo ascending, then id ascending.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class AnnouncementSorter implements Function<List<Announcement>, List<Announcement>> {
    public static final AnnouncementSorter INSTANCE = new AnnouncementSorter();

    AnnouncementSorter() {
    }

    @Override
    public List<Announcement> apply(List<Announcement> list) {
        return sortAnnouncements(list);
    }

    public final List<Announcement> sortAnnouncements(List<Announcement> list) {
        // The innermost comparator decides first and each wrapper only breaks its ties; sortedWith
        // returns a new stable-sorted list, so fully equal elements keep their input order.
        return CollectionsKt.sortedWith(list, new AnnouncementIdComparator(new AnnouncementVisibleToComparator(new AnnouncementPriorityComparator())));
    }
}
