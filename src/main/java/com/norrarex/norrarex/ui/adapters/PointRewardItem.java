/*
 * Reward list entry for a point reward, holding the reward together with a retailer id and a total
 * points value. Its kind is POINT, and binding asks the reward presenter to show it, ignoring the
 * position flags. Equality and hashing use all three fields, so two items with equal rewards, ids
 * and totals compare equal and hash alike.
 */
package com.norrarex.norrarex.ui.adapters;

import androidx.annotation.NonNull;

import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.norrarex.ui.retailerordering.RewardPresenter;

import java.util.Objects;

public final class PointRewardItem implements RewardItem {
    private final PointReward reward;
    private final int retailerId;
    private final int totalPoints;

    public PointRewardItem(PointReward reward, int retailerId, int totalPoints) {
        super();
        this.reward = reward;
        this.retailerId = retailerId;
        this.totalPoints = totalPoints;
    }

    @NonNull
    public final PointReward getReward() {
        return this.reward;
    }

    public final int getRetailerId() {
        return this.retailerId;
    }

    public final int getTotalPoints() {
        return this.totalPoints;
    }

    @Override
    @NonNull
    public ItemKind getType() {
        return ItemKind.POINT;
    }

    @Override
    public void bind(@NonNull final RewardPresenter binder, boolean isFirst, boolean isLast) {
        binder.showPointReward(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PointRewardItem) {
                PointRewardItem other = (PointRewardItem) o;
                // The reward is compared with Objects.equals, so two items whose rewards are both
                // null can still be equal.
                if (Objects.equals(this.reward, other.reward) && this.retailerId == other.retailerId && this.totalPoints == other.totalPoints) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PointReward reward = this.reward;
        // Combines the fields as (h(reward) * 31 + retailerId) * 31 + totalPoints, with a null
        // reward hashing to 0. For example, a reward hash of 1, id 2 and 3 points gives (31 + 2) *
        // 31 + 3 = 1026.
        return ((reward != null ? reward.hashCode() : 0) * 31 + this.retailerId) * 31 + this.totalPoints;
    }

    @Override
    public String toString() {
        return "PointRewardDataHolder(reward=" + this.reward + ", retailerId=" + this.retailerId + ", totalPoints=" + this.totalPoints + ")";
    }

}
