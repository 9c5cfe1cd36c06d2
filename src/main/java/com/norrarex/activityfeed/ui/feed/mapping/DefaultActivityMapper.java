/*
 * Default ActivityMapper. map checks that the list is not null and goes through mapActivities to
 * ActivityGrouper.group, passing itself as the mapper, so filtering, day grouping and row creation
 * all happen there.
 */
package com.norrarex.activityfeed.ui.feed.mapping;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.norrarex.viewholder.FeedController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.norrarex.activityfeed.ui.feed.mapping.ActivityMapper.ActivityGrouper;

public final class DefaultActivityMapper implements ActivityMapper {
    public ArrayList<FeedController> mapActivities(List<Activity> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        return ActivityGrouper.group(this, list);
    }

    @Override
    public ArrayList<FeedController> map(List<Activity> list) {
        Intrinsics.checkParameterIsNotNull(list, "activities");
        return mapActivities(list);
    }
}
