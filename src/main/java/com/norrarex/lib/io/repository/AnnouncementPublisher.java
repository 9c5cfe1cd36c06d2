/*
 * Shared RxJava consumer that feeds announcement lists into LocalDataCache's announcements
 * BehaviorSubject. accept only delegates to publishAnnouncements.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.List;

import io.reactivex.functions.Consumer;

final class AnnouncementPublisher<T> implements Consumer<List<Announcement>> {
    public static final AnnouncementPublisher INSTANCE = new AnnouncementPublisher();

    AnnouncementPublisher() {
    }

    @Override
    public void accept(List<Announcement> list) {
        publishAnnouncements(list);
    }

    // Publishes the announcements after sorting them.
    public final void publishAnnouncements(List<Announcement> list) {
        io.reactivex.subjects.BehaviorSubject<List<Announcement>> announcementsSubject = LocalDataCache.INSTANCE.getAnnouncementsSubject();
        LocalDataCache localDataCache = LocalDataCache.INSTANCE;
        // The list first goes through LocalDataCache's groupAnnouncementsByPriority accessor. Only
        // that result, not the list as received, becomes the subject's new latest value.
        announcementsSubject.onNext(LocalDataCache.access$groupAnnouncementsByPriority(localDataCache, list));
    }
}
