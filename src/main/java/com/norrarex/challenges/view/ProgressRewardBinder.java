/*
 * Turns a points range and the user's progress into a 0 to 100 percentage for a
 * ProgressRewardView. It clamps the percentage at the range ends and interpolates linearly in
 * between. bindReward adds nothing beyond RewardView.Defaults.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.SeasonReward;

public final class ProgressRewardBinder implements RewardView {

    private final ProgressRewardView viewHolderView;

    public ProgressRewardBinder(ProgressRewardView viewHolderView) {
        this.viewHolderView = viewHolderView;
    }

    @Override
    public void reset() {
        RewardView.Defaults.reset(this);
    }

    @Override
    public void bindProgress(int min, int progress, int max) {
        RewardView.Defaults.bindProgress(this, min, progress, max);
        // Clamps to the ends first: at or past max gives 100, and below min gives 0. This also
        // keeps a zero or negative range out of the division below.
        if (progress >= max) {
            viewHolderView.setProgress(100);
        } else if (progress < min) {
            viewHolderView.setProgress(0);
        } else {
            calculateProgressPercent(min, progress, max);
        }
    }

    private void calculateProgressPercent(int min, int progress, int max) {
        // Reached only when min <= progress < max, so max - min is positive. Integer division
        // floors, so min 100, progress 250, max 300 gives 150 * 100 / 200 = 75.
        int percent = ((progress - min) * 100) / (max - min);
        viewHolderView.setProgress(percent);
    }

    @Override
    public void bindReward(SeasonReward seasonReward, int progress) {
        RewardView.Defaults.bindReward(this, seasonReward, progress);
    }
}
