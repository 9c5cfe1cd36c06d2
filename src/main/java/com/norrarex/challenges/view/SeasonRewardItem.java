/*
 * Season reward list entry that binds into a RewardView and reports its kind.
 */
package com.norrarex.challenges.view;

public interface SeasonRewardItem {
   void bind(RewardView binder);

   RewardState getType();
}
