/*
 * Bindable view contract for season reward entries, where progress gaps and rewards bind through
 * separate calls. The Defaults helpers do nothing, so implementations that delegate to them must
 * add all visible behaviour themselves.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.norrarex.viewholder.Bindable;

public interface RewardView extends Bindable {
   void bindProgress(int startPoints, int progress, int endPoints);

   void bindReward(SeasonReward seasonReward, int progress);

   public final class Defaults {
      public static void bindProgress(RewardView rewardView, int startPoints, int progress, int endPoints) {
      }

      public static void bindReward(RewardView rewardView, SeasonReward seasonReward, int progress) {
      }

      public static void reset(RewardView rewardView) {
      }
   }
}
