/*
 * Stateless singleton Rx consumer that forwards each announcements list it receives to the shared
 * announcements subject in LocalDataCache, so the list can be published from a doOnNext step.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.functions.Consumer;

import java.util.List;

final class AnnouncementsCacheWriter implements Consumer<List<Announcement>> {

    public static final AnnouncementsCacheWriter INSTANCE = new AnnouncementsCacheWriter();

    @Override
    public void accept(List<Announcement> list) {
        cacheAnnouncements(list);
    }

    public final void cacheAnnouncements(List<Announcement> list) {
        LocalDataCache.INSTANCE.getAnnouncementsSubject().onNext(list);
    }

    AnnouncementsCacheWriter() {
    }
}
