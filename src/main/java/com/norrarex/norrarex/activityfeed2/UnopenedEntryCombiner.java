/*
 * Pairs an activity list with only the competition entries that have not been opened, for use as
 * the combineLatest function.
 */
package com.norrarex.norrarex.activityfeed2;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

final class UnopenedEntryCombiner<T1, T2, R> implements BiFunction {
    public static final UnopenedEntryCombiner INSTANCE = new UnopenedEntryCombiner();

    @Override
    public Object apply(Object activities, Object competitionEntries) {
        return combine((List) activities, (List) competitionEntries);
    }

    /**
     * Activities pass through untouched. Entries are kept in order when getOpenedAt() is null.
     * Example: entries A (opened) and B (openedAt null) give the pair (activities, [B]). An empty
     * entry list gives an empty second list.
     */
    public final Pair<List<Activity>, List<CompetitionEntry>> combine(List<Activity> activities, List<CompetitionEntry> competitionEntries) {
        Iterable entries = competitionEntries;
        Collection destination = new ArrayList();
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (((CompetitionEntry)element).getOpenedAt() == null) {
                destination.add(element);
            }
        }

        return TuplesKt.to(activities, (List)destination);
    }
}
