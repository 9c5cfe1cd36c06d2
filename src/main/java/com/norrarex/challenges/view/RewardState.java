/*
 * Kinds of season reward list entry, reported by SeasonRewardItem getType.
 */
package com.norrarex.challenges.view;

public enum RewardState {
   SEASON_REWARD_PROGRESS,
   SEASON_REWARD_UNCLAIMED,
   SEASON_REWARD_CLAIMED
}
