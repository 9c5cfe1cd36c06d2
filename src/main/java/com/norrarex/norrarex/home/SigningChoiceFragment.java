package com.norrarex.norrarex.home;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.List;

import io.reactivex.Observable;

/**
 * The announcement and region streams that HomePresenterImpl combines on each locale change.
 */
public interface SigningChoiceFragment {
    Observable<List<Announcement>> getAnnouncements();

    Observable<String> getRegionName();
}
