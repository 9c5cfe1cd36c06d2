/*
 * Declares the two reward cases a presenter handles, an empty reward and a point reward, and
 * extends Bindable.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.NoRewardItem;
import com.norrarex.norrarex.ui.adapters.PointRewardItem;
import com.norrarex.norrarex.viewholder.Bindable;

import kotlin.jvm.internal.Intrinsics;

public interface RewardPresenter extends Bindable {

    /**
     * Static fallbacks that implementations call with themselves as the first argument. reset does
     * nothing, and the show methods only throw on a null item.
     */
    public final class RewardPresenterDefaults {
        public static void reset(RewardPresenter rewardPresenter) {
        }

        public static void showEmptyReward(RewardPresenter rewardPresenter, NoRewardItem noRewardItem) {
            Intrinsics.checkParameterIsNotNull(noRewardItem, "emptyRewardDataHolder");
        }

        public static void showPointReward(RewardPresenter rewardPresenter, PointRewardItem pointRewardItem) {
            Intrinsics.checkParameterIsNotNull(pointRewardItem, "pointRewardDataHolder");
        }
    }

    void showEmptyReward(NoRewardItem noRewardItem);

    void showPointReward(PointRewardItem pointRewardItem);
}
