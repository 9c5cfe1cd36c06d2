/*
 * Declares two feed streams, each emitting a pair of activities and competition entries, one
 * unfiltered and one narrowed by an ActivityFeedFilter.
 */
package com.norrarex.norrarex.activityfeed2;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;

public interface ActivityFeedRepository {

    Observable<Pair<List<Activity>, List<CompetitionEntry>>> observeActivityFeed();

    Observable<Pair<List<Activity>, List<CompetitionEntry>>> observeFilteredActivityFeed(ActivityFeedFilter activityFeedFilterTypes);
}
