/*
 * Pushes each activity list into the activities subject of LocalDataCache, so its observers see
 * the newest network result; FeedRepository calls this before the database write.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ActivityEmitter implements Consumer<List<Activity>> {
	public static final ActivityEmitter INSTANCE = new ActivityEmitter();

	@Override
	public void accept(List<Activity> activities) {
		emitActivities(activities);
	}

	public final void emitActivities(List<Activity> activities) {
		LocalDataCache.INSTANCE.getActivitiesSubject().onNext(activities);
	}
}
