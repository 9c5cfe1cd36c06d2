/*
 * List item that wraps one SeasonReward with a progress value. Its type is fixed at construction
 * from the reward's claimed flag. bind passes the reward and progress to whichever RewardView it
 * is given.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public final class RewardListItem implements SeasonRewardItem {
    private final SeasonReward reward;
    private final RewardState state;
    private final int progress;

    public RewardListItem(SeasonReward seasonReward, int progress) {
        this.reward = seasonReward;
        this.progress = progress;
        // Reads reward.isClaimed once here; a later change to the reward does not change the type.
        this.state = reward.isClaimed() ? RewardState.SEASON_REWARD_CLAIMED : RewardState.SEASON_REWARD_UNCLAIMED;
    }

    @Override
    public RewardState getType() {
        return state;
    }

    @Override
    public void bind(RewardView binder) {
        binder.bindReward(reward, progress);
    }
}
