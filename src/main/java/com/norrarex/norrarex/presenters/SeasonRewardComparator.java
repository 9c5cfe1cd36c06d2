/*
 * Orders SeasonReward objects by ascending points through Kotlin's compareValues; SeasonPresenter
 * uses it to sort season rewards. Any element that isn't a SeasonReward fails the cast.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SeasonRewardComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T seasonRewardA, T seasonRewardB) {
        return ComparisonsKt.compareValues((Comparable)Integer.valueOf(((SeasonReward)seasonRewardA).getPoints()), (Comparable)Integer.valueOf(((SeasonReward)seasonRewardB).getPoints()));
    }
}
