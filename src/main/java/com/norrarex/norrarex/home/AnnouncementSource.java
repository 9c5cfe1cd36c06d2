/*
 * Contract for a source that streams announcement lists and a banner text string as RxJava
 * observables.
 */
package com.norrarex.norrarex.home;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.Observable;
import java.util.List;

public interface AnnouncementSource {
    Observable<List<Announcement>> announcements();

    Observable<String> bannerText();
}
