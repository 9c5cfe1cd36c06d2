/*
 * Calls ClaimableRewardBinder makes on a reward row to show its name, artwork, and the locked,
 * progress or claimable state.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public interface ClaimableRewardView {
    void setName(String name);

    void showProgress();

    void hideProgress();

    void showLocked();

    void showReward(SeasonReward seasonReward);

    void showClaimed();

    void setRewardId(String rewardId);

    void setProgressValue(int points, int progress);

    void showClaimAction();
}
