/*
 * Entry point for turning activities into feed rows. map checks that the list is not null, passes
 * it to this instance's own DefaultActivityMapper and returns the header and item list built
 * there.
 */
package com.norrarex.activityfeed.ui.feed.mapping;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.viewholder.FeedController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFeedMapper {
    @Inject
    public ExperimentService utils;
    private final ActivityMapper mapper = new DefaultActivityMapper();

    public final ArrayList<FeedController> map(List<Activity> list) {
        Intrinsics.checkParameterIsNotNull(list, "activities");
        return this.mapper.map(list);
    }
}
