/*
 * Declares the calls a presenter makes on a reward detail view. These are the row view's calls
 * plus setImage, which receives an image URL.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.PointReward;

public interface PointRewardDetailContract {

    public interface PointRewardDetailView {
        void setImage(String str);

        void setName(String str);

        void setPoints(int i);

        void setPointsRange(int i, int i2);

        void setReward(PointReward pointReward, int i, int i2);
    }
}
