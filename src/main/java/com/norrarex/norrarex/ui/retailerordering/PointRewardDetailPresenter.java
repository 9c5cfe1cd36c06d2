/*
 * Fills a reward detail view from a PointRewardItem: image, name, price, the reward with its
 * retailer and balance, and a points range. Reset and the empty-reward case go to the
 * RewardPresenter defaults, which only null-check.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.NoRewardItem;
import com.norrarex.norrarex.ui.adapters.PointRewardItem;
import com.norrarex.norrarex.ui.retailerordering.PointRewardDetailContract.PointRewardDetailView;

import kotlin.jvm.internal.Intrinsics;

public final class PointRewardDetailPresenter implements RewardPresenter {
    private final PointRewardDetailView view;

    public PointRewardDetailPresenter(PointRewardDetailView pointRewardDetailView) {
        Intrinsics.checkParameterIsNotNull(pointRewardDetailView, "view");
        this.view = pointRewardDetailView;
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
        // Every value comes from the item's reward except the retailer id and total points, which
        // the item itself carries.
        this.view.setImage(pointRewardItem.getReward().getSecondaryAssetUrl());
        this.view.setName(pointRewardItem.getReward().getName());
        this.view.setPoints(pointRewardItem.getReward().getPointsPrice());
        this.view.setReward(pointRewardItem.getReward(), pointRewardItem.getRetailerId(), pointRewardItem.getTotalPoints());
        // Balance comes first and price second: with 120 points held and a 200-point reward, the
        // view gets setPointsRange(120, 200).
        this.view.setPointsRange(pointRewardItem.getTotalPoints(), pointRewardItem.getReward().getPointsPrice());
    }
}
