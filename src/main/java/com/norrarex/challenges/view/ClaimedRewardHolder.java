/*
 * View holder for a claimed reward row. It inflates the claimed-reward layout and hands itself to
 * a RewardPresenter, which drives one StandardRow through the RewardRowView methods. Each method
 * looks the row up by id again instead of keeping a field, then sets text, an icon or a click
 * handler on it. The chevron variant reports the position it was given to the RewardListener on
 * click. The in-wallet and used variants replace the second text line that otherwise holds the
 * expiry.
 */
package com.norrarex.challenges.view;

import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.norrarex.components.StandardRow;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.Date;

public final class ClaimedRewardHolder extends ListenerViewHolder<RewardView, RewardListener> implements RewardRowView {

    private final RewardListener listener;
    private final RewardView binder;

    public ClaimedRewardHolder(ViewGroup parent, RewardListener listener) {
        // The same listener goes to the base holder and is also kept here for the click lambda
        // built in showClaimAction.
        super(R.layout.view_item_reward_claimed, parent, listener);
        this.listener = listener;
        // The presenter is handed this holder as its RewardRowView, and getBinder returns that
        // presenter.
        this.binder = new RewardPresenter(this);
    }

    @Override
    public RewardView getBinder() {
        return binder;
    }

    @Override
    public void showTitle(String titleText) {
        // The title goes into the row's first body line.
        StandardRow rowView = itemView.findViewById(R.id.view_item_reward_claimed_row);
        rowView.setBody(titleText);
    }

    @Override
    public void clearBackgroundImage() {
        StandardRow rowView = itemView.findViewById(R.id.view_item_reward_claimed_row);
        // Passes 0, a value Android never assigns as a resource id, as the left background image.
        rowView.setBackgroundImageLeft(0);
    }

    @Override
    public void showExpiry(Date expiryDate) {
        StandardRow rowView = itemView.findViewById(R.id.view_item_reward_claimed_row);
        // The date is formatted by toPrettyDateString and substituted as the format argument of
        // the claimed-reward subtitle string, then shown as the second body line.
        String text = itemView.getContext().getString(R.string.challenges_claimed_reward_subtitle, DateUtilsKt.toPrettyDateString(expiryDate));
        rowView.setBodyTwo(text);
    }

    @Override
    public void showClaimAction(int position) {
        StandardRow rowView = itemView.findViewById(R.id.view_item_reward_claimed_row);
        rowView.setImageRight(R.drawable.ic_small_chevron);
        // The lambda captures the position passed here, so clicks report that value until
        // showClaimAction is called again with another.
        rowView.setOnClickListener(view -> listener.onRewardClick(position));
    }

    @Override
    public void showTickIcon() {
        StandardRow rowView = itemView.findViewById(R.id.view_item_reward_claimed_row);
        rowView.setImageRight(R.drawable.ic_circle_tick);
        // Consumes clicks on the item without doing anything
        itemView.setOnClickListener(view -> { });
    }

    @Override
    public void showInWalletSubtitle() {
        StandardRow rowView = itemView.findViewById(R.id.view_item_reward_claimed_row);
        // The in-wallet and used subtitles write the same second body line that showExpiry fills,
        // so whichever is called last is what shows.
        rowView.setBodyTwo(itemView.getContext().getString(R.string.challenges_claimed_reward_subtitle_in_wallet));
    }

    @Override
    public void showUsedSubtitle() {
        StandardRow rowView = itemView.findViewById(R.id.view_item_reward_claimed_row);
        rowView.setBodyTwo(itemView.getContext().getString(R.string.challenges_claimed_reward_subtitle_used));
    }
}
