/*
 * Renders an unclaimed season reward as a ListLargeCard, with this holder as the
 * ClaimableRewardView handed to a ClaimableRewardBinder built in the constructor. getBinder
 * returns that binder. Card taps send the bound SeasonReward to the listener's onRewardSelected.
 * Button taps send the id from setRewardId to onTitleClick.
 */
package com.norrarex.challenges.view;

import android.view.View;
import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.norrarex.components.ListLargeCard;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnclaimedRewardViewHolder extends ListenerViewHolder implements ClaimableRewardView {
   private final RewardListener rewardListener;
   private final RewardView presenter;

   public static final RewardListener getListener(UnclaimedRewardViewHolder holder) {
      return holder.rewardListener;
   }

   @Override
   public Bindable getBinder() {
      return (Bindable)this.getPresenter();
   }

   public RewardView getPresenter() {
      return this.presenter;
   }

   @Override
   public void hideProgress() {
      View itemView = this.itemView;
      // Sets the card button's text to the claim string. showProgress is the call that hides the
      // button.
      ListLargeCard card = (ListLargeCard)itemView.findViewById(R.id.view_item_reward_unclaimed_card);
      View itemView1 = this.itemView;
      String buttonText = itemView1.getContext().getString(R.string.challenges_claim_reward);
      card.setButtonText(buttonText);
   }

   @Override
   public void setName(String rewardName) {
      View itemView = this.itemView;
      ((ListLargeCard)itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setTitle(rewardName);
   }

   @Override
   public void setProgressValue(int rewardPoints, int totalPoints) {
      View itemView = this.itemView;
      ListLargeCard card = (ListLargeCard)itemView.findViewById(R.id.view_item_reward_unclaimed_card);
      View itemView1 = this.itemView;
      // Shows the points still needed, reward points minus total points. For example, 500 and 320
      // gives 180.
      String description = itemView1.getContext().getString(R.string.challenges_cell_points_unlock, new Object[]{rewardPoints - totalPoints});
      card.setDescription(description);
   }

   @Override
   public void showClaimAction() {
      // Only reveals the card description. In this holder, the description text is set only by
      // setProgressValue.
      View itemView = this.itemView;
      ((ListLargeCard)itemView.findViewById(R.id.view_item_reward_unclaimed_card)).showDescription();
   }

   @Override
   public void showClaimed() {
      // showClaimed and showLocked each swap the card image, to gift or to lock, and leave the
      // rest of the card alone.
      View itemView = this.itemView;
      ((ListLargeCard)itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setImageResource(R.drawable.ic_reward_gift);
   }

   @Override
   public void showLocked() {
      View itemView = this.itemView;
      ((ListLargeCard)itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setImageResource(R.drawable.ic_reward_lock);
   }

   @Override
   public void showProgress() {
      View itemView = this.itemView;
      ((ListLargeCard)itemView.findViewById(R.id.view_item_reward_unclaimed_card)).hideButton();
   }

   @Override
   public void showReward(final SeasonReward reward) {
      // The click listener captures this bind's reward, so a new bind replaces it.
      View itemView = this.itemView;
      ((ListLargeCard)itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            UnclaimedRewardViewHolder.getListener(UnclaimedRewardViewHolder.this).onRewardSelected(reward);
         }
      });
   }

   @Override
   public void setRewardId(final String rewardId) {
      // The button lambda captures the id string. The Unit return meets the Kotlin function type
      // the card expects.
      View itemView = this.itemView;
      ((ListLargeCard)itemView.findViewById(R.id.view_item_reward_unclaimed_card)).setButtonClickListener(() -> {
         UnclaimedRewardViewHolder.getListener(this).onTitleClick(rewardId);
         return Unit.INSTANCE;
      });
   }

   public UnclaimedRewardViewHolder(ViewGroup parent, RewardListener listener) {
      super(R.layout.view_item_reward_unclaimed, parent, listener);
      this.rewardListener = listener;
      // The binder is created after the listener field is set and gets this holder as its view.
      this.presenter = (RewardView)(new ClaimableRewardBinder((ClaimableRewardView)this));
   }
}
