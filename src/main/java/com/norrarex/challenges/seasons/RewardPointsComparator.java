/*
 * Orders rewards by point cost, ascending, using Kotlin's compareValues on boxed Integers.
 * Elements that are not SeasonReward throw ClassCastException.
 */
package com.norrarex.challenges.seasons;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RewardPointsComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T rewardOne, T rewardTwo) {
		return ComparisonsKt.compareValues((Comparable) Integer.valueOf(((SeasonReward) rewardOne).getPoints()),
				(Comparable) Integer.valueOf(((SeasonReward) rewardTwo).getPoints()));
	}
}
