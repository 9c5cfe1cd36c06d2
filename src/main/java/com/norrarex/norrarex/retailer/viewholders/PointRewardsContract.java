/*
 * View callbacks for a point-rewards list: show the items with this season's rewards and a count
 * of locked rewards to show, or an empty or error state.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.norrarex.ui.adapters.PointRewardItem;

import java.util.List;

public interface PointRewardsContract {

    interface View2 {

        void showChallenges(int i, List<PointRewardItem> points, List<PointReward> pointRewardsThisSeason,
                            int lockedPointRewardsToShow);

        void showNoChallenges();

        void showError();
    }
}
