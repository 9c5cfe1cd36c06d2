/*
 * Shared RxJava consumer that pushes each activity list it receives into LocalDataCache's
 * activities subject. accept only delegates, so calling publishActivities directly has the same
 * effect.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

import io.reactivex.functions.Consumer;

final class ActivityPublisher<T> implements Consumer<List<Activity>> {
    public static final ActivityPublisher INSTANCE = new ActivityPublisher();

    ActivityPublisher() {
    }

    @Override
    public void accept(List<Activity> list) {
        publishActivities(list);
    }

    public final void publishActivities(List<Activity> list) {
        LocalDataCache.INSTANCE.getActivitiesSubject().onNext(list);
    }
}
