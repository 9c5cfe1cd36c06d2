/*
 * Fills a ClaimableRewardView from one SeasonReward and the user's progress, picking either a
 * locked state with a progress bar or a claimable state. Each RewardView call first goes to
 * RewardView.Defaults; bindReward then drives the view.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public final class ClaimableRewardBinder implements RewardView {

    private final ClaimableRewardView viewHolderView;

    public ClaimableRewardBinder(ClaimableRewardView viewHolderView) {
        this.viewHolderView = viewHolderView;
    }

    @Override
    public void reset() {
        RewardView.Defaults.reset(this);
    }

    @Override
    public void bindProgress(int min, int progress, int max) {
        RewardView.Defaults.bindProgress(this, min, progress, max);
    }

    @Override
    public void bindReward(SeasonReward seasonReward, int progress) {
        // Name and reward artwork are set in both states, before the branch.
        RewardView.Defaults.bindReward(this, seasonReward, progress);
        viewHolderView.setName(seasonReward.getName());
        viewHolderView.showReward(seasonReward);
        // Reaching the points exactly unlocks the reward. With 500 points needed, progress 499
        // shows locked with 499 of 500, while 500 hides the bar and offers the claim, carrying the
        // reward id.
        if(progress < seasonReward.getPoints()) {
            viewHolderView.showProgress();
            viewHolderView.showLocked();
            viewHolderView.setProgressValue(seasonReward.getPoints(), progress);
        } else{
            viewHolderView.hideProgress();
            viewHolderView.showClaimed();
            viewHolderView.showClaimAction();
            viewHolderView.setRewardId(seasonReward.getId());
        }
    }
}
