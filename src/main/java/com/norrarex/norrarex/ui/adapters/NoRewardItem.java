/*
 * Single shared empty reward entry: its kind is EMPTY, and binding asks the reward presenter to
 * show the empty reward, ignoring the position flags.
 */
package com.norrarex.norrarex.ui.adapters;

import com.norrarex.norrarex.ui.retailerordering.RewardPresenter;

public final class NoRewardItem implements RewardItem {

    public static final NoRewardItem INSTANCE = new NoRewardItem();

    private NoRewardItem() {
    }

    @Override
    public ItemKind getType() {
        return ItemKind.EMPTY;
    }

    @Override
    public void bind(RewardPresenter binder, boolean isFirst, boolean isLast) {
        binder.showEmptyReward(this);
    }

}
