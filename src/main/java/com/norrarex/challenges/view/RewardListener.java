/*
 * User actions from a reward list, identified by row position, claim id or the reward itself.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public interface RewardListener {
    void onPointsClick(int position);

    void onRewardClick(int position);

    void onTitleClick(String claimId);

    void onRewardSelected(SeasonReward seasonReward);
}
