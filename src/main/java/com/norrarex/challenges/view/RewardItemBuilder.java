/*
 * Turns an ordered list of season rewards into a flat list of SeasonRewardItem. Each reward is
 * followed by the progress gap up to the next reward.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.ArrayList;
import java.util.List;

public final class RewardItemBuilder {
   // Interleaves each reward with a progress item leading to the next reward
   public final ArrayList<SeasonRewardItem> buildItems(List<SeasonReward> rewards, int progress) {
      ArrayList<SeasonRewardItem> items = new ArrayList<>();
      int size = rewards.size();

      for(int index = 0; index < size; ++index) {
         SeasonReward reward = rewards.get(index);
         items.add(this.createRewardItem(rewards.get(index), progress));
         // No progress item follows the last reward, so n rewards give 2n-1 items. For example,
         // rewards at 100 and 250 yield reward, progress from 100 to 250, reward. An empty list
         // gives an empty result.
         if (index < rewards.size() - 1) {
            items.add(this.createProgressItem(reward.getPoints(), rewards.get(index + 1).getPoints(), progress));
         }
      }

      return items;
   }

   private final SeasonRewardItem createProgressItem(int startPoints, int endPoints, int progress) {
      return new ProgressItem(startPoints, endPoints, progress);
   }

   private final SeasonRewardItem createRewardItem(SeasonReward reward, int progress) {
      return (SeasonRewardItem)(new RewardListItem(reward, progress));
   }
}
