/*
 * Stateless singleton Rx mapping function that turns an announcements response into its
 * announcement list, used as the map step after HTTP error handling.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.data.DataAnnouncement;
import com.norrarex.lib.io.model.yoyo.response.Response;

import io.reactivex.functions.Function;

import java.util.List;

final class AnnouncementsExtractor implements Function<Response<DataAnnouncement>, List<Announcement>> {

    public static final AnnouncementsExtractor INSTANCE = new AnnouncementsExtractor();

    @Override
    public List<Announcement> apply(Response<DataAnnouncement> it) {
        return extractAnnouncements(it);
    }

    public final List<Announcement> extractAnnouncements(Response<DataAnnouncement> it) {
        // There is no null check here, so a response with null data throws, and inside an Rx map
        // that exception reaches subscribers as an error event.
        return it.getData().getAnnouncements();
    }

    AnnouncementsExtractor() {
    }
}
