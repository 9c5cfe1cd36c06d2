/*
 * Entry for the gap between two rewards. It stores start points, end points and progress, and
 * always reports SEASON_REWARD_PROGRESS. On bind it passes them in start, progress, end order,
 * unlike the constructor's start, end, progress order.
 */
package com.norrarex.challenges.view;

public final class ProgressItem implements SeasonRewardItem {
   private final int endPoints;
   private final int progress;
   private final int startPoints;
   private final RewardState type;

   @Override
   public RewardState getType() {
      return this.type;
   }

   @Override
   public void bind(RewardView binder) {
      binder.bindProgress(this.startPoints, this.progress, this.endPoints);
   }

   public ProgressItem(int startPoints, int endPoints, int progress) {
      this.startPoints = startPoints;
      this.endPoints = endPoints;
      this.progress = progress;
      this.type = RewardState.SEASON_REWARD_PROGRESS;
   }
}
