/*
 * Wraps a list of Activity items as a Data payload. The constructor throws on a null list and
 * stores the caller's list without copying it, so later changes to that list show through
 * getActivityFeed.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataActivity implements Data {

    public final List<Activity> getActivityFeed() {
        return activityFeed;
    }

    public DataActivity(@NotNull List<Activity> activityFeed) {
        Intrinsics.checkParameterIsNotNull(activityFeed, "activityFeed");
        this.activityFeed = activityFeed;
    }

    @Expose
    private final List<Activity> activityFeed;
}
