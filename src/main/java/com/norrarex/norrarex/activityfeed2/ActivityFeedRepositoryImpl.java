/*
 * Builds activity feeds as pairs of activities and unopened competition entries.
 * observeActivityFeed combines activities fetched through ActivityApi with competition entries
 * whose load is redirected to the cached competitions subject, and UnopenedEntryCombiner then
 * drops opened entries. observeFilteredActivityFeed reads both lists from LocalDataCache subjects
 * and filters activities by basket type through filterBaskets before dropping opened entries the
 * same way.
 */
package com.norrarex.norrarex.activityfeed2;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.api.ActivityApi;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class ActivityFeedRepositoryImpl implements ActivityFeedRepository {

    private final ActivityApi activityFeedRequester;

    public ActivityFeedRepositoryImpl(ActivityApi activityFeedRequester) {
        this.activityFeedRequester = activityFeedRequester;
    }

    @Override
    public Observable<Pair<List<Activity>, List<CompetitionEntry>>> observeActivityFeed() {
        // combineLatest emits nothing until both sources have emitted once, then emits a fresh
        // pair each time either source emits, using the latest value of the other.
        return Observable.combineLatest(
                ActivityApi.ActivityApiDefaults.getActivities$default(this.activityFeedRequester, false, 1, null),
                this.loadCompetitionEntries(),
                UnopenedEntryCombiner.INSTANCE);
    }

    // Keeps only basket activities when include is true, and only the other activities otherwise.
    private final List<Activity> filterBaskets(boolean include, List<Activity> activities) {
        Iterable activityIterable = activities;
        Collection destination = new ArrayList();
        Iterator iterator = activityIterable.iterator();

        // The inner do-while skips an element while include differs from its basket test (the XOR
        // is true), so only matching elements reach add. Example: include true with a
        // PURCHASED_BASKET gives true ^ true = false, so it is added; include true with any other
        // type gives true ^ false = true, so it is skipped.
        while (true) {
            Object element;
            do {
                if (!iterator.hasNext()) {
                    return (List) destination;
                }

                element = iterator.next();
            } while (include ^ (((Activity) element).getActivityType() == Activity.ActivityType.PURCHASED_BASKET || ((Activity) element).getActivityType() == Activity.ActivityType.REVERSED_BASKET));

            destination.add(element);
        }
    }

    @Override
    public Observable<Pair<List<Activity>, List<CompetitionEntry>>> observeFilteredActivityFeed(ActivityFeedFilter activityFeedFilterTypes) {
        return Observable.combineLatest(
                LocalDataCache.INSTANCE.getActivitiesSubject(),
                LocalDataCache.INSTANCE.getCompetitionsSubject(),
                new BiFunction<List<Activity>, List<CompetitionEntry>, Pair<List<Activity>, List<CompetitionEntry>>>() {

                    @Override
                    public Pair<List<Activity>, List<CompetitionEntry>> apply(List<Activity> activities, List<CompetitionEntry> competitionEntries) {

                        // ALL passes on the cached list itself, while both filter cases build new
                        // lists.
                        List<Activity> filtered = activities;

                        // A null filter makes this switch throw NullPointerException when the
                        // first pair arrives.
                        switch (activityFeedFilterTypes) {
                            case ALL:
                                break;
                            case TRANSACTIONS_ONLY:
                                filtered = filterBaskets(true, filtered);
                                break;
                            case MESSAGES_ONLY:
                                filtered = filterBaskets(false, filtered);
                                break;
                            default:
                                // Reached only if ActivityFeedFilter gains a constant with no case
                                // here.
                                throw new NoWhenBranchMatchedException();
                        }

                        Iterable list = competitionEntries;
                        Collection destination = new ArrayList();
                        Iterator iterator = list.iterator();

                        // Same rule as UnopenedEntryCombiner: only entries whose openedAt is null
                        // are kept, in their original order.
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            if (((CompetitionEntry) element).getOpenedAt() == null) {
                                destination.add(element);
                            }
                        }

                        return TuplesKt.to(filtered, (List) destination);
                    }
                });
    }
    private final Observable<List<CompetitionEntry>> loadCompetitionEntries() {
        // An error from the API load or from the subject is replaced by an empty list, so the
        // combined feed still emits, with no entries, instead of failing.
        Observable competitionEntries = ActivityApi.ActivityApiDefaults.getCompetitionEntries$default(this.activityFeedRequester, false, 1, null).flatMap(CompetitionEntriesSubjectMapper.INSTANCE).onErrorReturn(EmptyCompetitionEntriesFallback.INSTANCE);
        return competitionEntries;
    }
}
