/*
 * Orders SeasonReward objects by ascending points, so 300, 100, 200 sorts as 100, 200, 300;
 * non-SeasonReward arguments fail the cast.
 */
package com.norrarex.challenges.ui;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RewardPointsComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues((Comparable) Integer.valueOf(((SeasonReward) t).getPoints()), (Comparable) Integer.valueOf(((SeasonReward) t2).getPoints()));
    }
}
