/*
 * Takes the activity feed list out of a network response so later steps handle a plain list. A
 * response whose data is null throws NullPointerException here, which the RxJava map turns into a
 * stream error for FeedRepository's handler.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.data.DataActivity;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class ActivityExtractor implements Function<Response<DataActivity>, List<Activity>> {
	public static final ActivityExtractor INSTANCE = new ActivityExtractor();

	@Override
	public List<Activity> apply(Response<DataActivity> it) {
		return extractActivities(it);
	}

	public final List<Activity> extractActivities(Response<DataActivity> it) {
		return it.getData().getActivityFeed();
	}
}
