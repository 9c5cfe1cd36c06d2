/*
 * View holder for a progress row. It inflates the progress layout and wraps itself in a
 * ProgressRewardBinder that does the arithmetic. The binder hands the resulting percentage back
 * through setProgress, which passes it to the ProgressionTree found by id.
 */
package com.norrarex.challenges.view;

import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.norrarex.components.ProgressionTree;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

public final class ProgressRewardHolder extends ListenerViewHolder<RewardView, RewardListener> implements ProgressRewardView {

    private final RewardListener listener;
    private final RewardView binder;

    public ProgressRewardHolder(ViewGroup parent, RewardListener listener) {
        super(R.layout.view_item_reward_progress, parent, listener);
        this.listener = listener;
        this.binder = new ProgressRewardBinder(this);
    }

    @Override
    public RewardView getBinder() {
        return binder;
    }

    @Override
    public void setProgress(int percent) {
        ProgressionTree tree = itemView.findViewById(R.id.view_item_reward_progress_spacer);
        tree.setProgress(percent);
    }
}
