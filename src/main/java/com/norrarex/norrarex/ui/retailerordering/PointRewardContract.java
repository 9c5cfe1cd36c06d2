/*
 * Declares the calls a presenter makes on a reward row: name, points, points range, and the reward
 * itself.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.PointReward;

public interface PointRewardContract {

    public interface PointRewardView {
        void setName(String str);

        void setPoints(int i);

        void setPointsRange(int i, int i2);

        void setReward(PointReward pointReward, int i, int i2);
    }
}
