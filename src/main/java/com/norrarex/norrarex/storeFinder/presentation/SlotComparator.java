/*
 * Orders opening-hour rows by day. A DataOpeningPeriod is keyed by its start day, a DataOpeningDay
 * by its day, and any other object by day 8.
 */
package com.norrarex.norrarex.storeFinder.presentation;

import com.norrarex.norrarex.storeFinder.ui.adapter.OpeningHoursAdapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SlotComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        Integer num = null;
        // Day 8 puts anything unrecognised after days 1 to 7. For example, a period starting on
        // day 1 compared with a closed day 3 gives a negative result.
        Comparable valueOf = Integer.valueOf(t1 instanceof OpeningHoursAdapter.DataOpeningPeriod ? ((OpeningHoursAdapter.DataOpeningPeriod) t1).getStartDay() : t1 instanceof OpeningHoursAdapter.DataOpeningDay ? ((OpeningHoursAdapter.DataOpeningDay) t1).getDay() : 8);
        if (t2 instanceof OpeningHoursAdapter.DataOpeningPeriod) {
            num = Integer.valueOf(((OpeningHoursAdapter.DataOpeningPeriod) t2).getStartDay());
        } else if (t2 instanceof OpeningHoursAdapter.DataOpeningDay) {
            num = Integer.valueOf(((OpeningHoursAdapter.DataOpeningDay) t2).getDay());
        }
        if (num == null) {
            num = Integer.valueOf(8);
        }
        return ComparisonsKt.compareValues(valueOf, (Comparable) num);
    }
}
