/*
 * Fills a reward row from a PointRewardItem in the same way as the detail presenter, but sets no
 * image and calls setPoints last. Reset and the empty-reward case go to the RewardPresenter
 * defaults, which only null-check.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.NoRewardItem;
import com.norrarex.norrarex.ui.adapters.PointRewardItem;
import com.norrarex.norrarex.ui.retailerordering.PointRewardContract.PointRewardView;

import kotlin.jvm.internal.Intrinsics;

public final class PointRewardPresenter implements RewardPresenter {
    private final PointRewardView view;

    /**
     * Throws if the view is null; the field is final, so the presenter keeps this view for its
     * whole life.
     */
    public PointRewardPresenter(PointRewardView pointRewardView) {
        Intrinsics.checkParameterIsNotNull(pointRewardView, "view");
        this.view = pointRewardView;
    }

    @Override
    public void reset() {
        RewardPresenterDefaults.reset(this);
    }

    @Override
    public void showEmptyReward(NoRewardItem noRewardItem) {
        Intrinsics.checkParameterIsNotNull(noRewardItem, "emptyRewardDataHolder");
        RewardPresenterDefaults.showEmptyReward(this, noRewardItem);
    }

    @Override
    public void showPointReward(PointRewardItem pointRewardItem) {
        Intrinsics.checkParameterIsNotNull(pointRewardItem, "pointRewardDataHolder");
        this.view.setName(pointRewardItem.getReward().getName());
        this.view.setReward(pointRewardItem.getReward(), pointRewardItem.getRetailerId(), pointRewardItem.getTotalPoints());
        // Total points are passed before the reward's price: 50 held and 80 needed gives
        // setPointsRange(50, 80).
        this.view.setPointsRange(pointRewardItem.getTotalPoints(), pointRewardItem.getReward().getPointsPrice());
        this.view.setPoints(pointRewardItem.getReward().getPointsPrice());
    }
}
