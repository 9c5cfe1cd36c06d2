package com.norrarex.lib.io.database.roomDatabase;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.Single;

import java.util.List;

/**
 * Announcements table access: the announcements last fetched. Inserts replace a row with the same
 * id.
 */
public interface AnnouncementDao {
    void insertAnnouncements(List<Announcement> announcements);

    void deleteAll();

    Single<List<Announcement>> getAnnouncements();
}
