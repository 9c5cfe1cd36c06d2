/*
 * Reward list entry that reports its kind and binds itself to a presenter.
 */
package com.norrarex.norrarex.ui.adapters;

import com.norrarex.norrarex.ui.retailerordering.RewardPresenter;

public interface RewardItem {

    ItemKind getType();

    void bind(RewardPresenter binder, boolean isFirst, boolean isLast);
}
