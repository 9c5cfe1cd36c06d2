/*
 * Renders one challenge as a ListItem row and is the ChallengeView that its ChallengeBinder, made
 * in the constructor, writes to. Open challenges get a row click that passes the bound Challenge
 * to the click listener. Completed ones lose that click and show a tick in place of the progress
 * text.
 */
package com.norrarex.challenges.view;

import android.view.View;
import android.view.ViewGroup;

import com.norrarex.challenges.R;
import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

public final class ChallengeViewHolder extends ListenerViewHolder implements ChallengeView {
   private final ChallengeBinder binder;
   private final ChallengeClickListener clickListener;

   public static final ChallengeClickListener getListener(ChallengeViewHolder holder) {
      return holder.clickListener;
   }

   @Override
   public Bindable getBinder() {
      return (Bindable)this.getChallengeBinder();
   }

   public ChallengeBinder getChallengeBinder() {
      return this.binder;
   }

   @Override
   public void hidePoints() {
      View itemView = this.itemView;
      ((ListItem)itemView.findViewById(R.id.view_item_challenge_task)).hideSnippet();
   }

   @Override
   public void showCompleted() {
      View itemView = this.itemView;
      // Removes any click that showInfo set in an earlier bind of this holder, so a completed
      // challenge is not tappable.
      itemView.setOnClickListener((View.OnClickListener)null);
      ListItem item = (ListItem)itemView.findViewById(R.id.view_item_challenge_task);
      item.hideBodyRight();
      item.setRightImage(R.drawable.ic_circle_tick);
   }

   @Override
   public void showInfo(final Challenge challenge) {
      View itemView = this.itemView;
      // The listener captures this bind's Challenge, so each new bind replaces it with one for the
      // new challenge.
      itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ChallengeViewHolder.getListener(ChallengeViewHolder.this).onChallengeClick(challenge);
         }
      });
      ((ListItem)itemView.findViewById(R.id.view_item_challenge_task)).setRightImage(R.drawable.ic_info_primary);
   }

   @Override
   public void showPoints(int points) {
      View itemView = this.itemView;
      ListItem item = (ListItem)itemView.findViewById(R.id.view_item_challenge_task);
      item.showSnippet();
      // The points fill the bonus-points string resource as its single format argument.
      String snippet = item.getResources().getString(R.string.challenges_cell_bonus_points, new Object[]{points});
      item.setSnippetText(snippet);
   }

   @Override
   public void showProgress(int progress, int target) {
      // Progress and target fill the progress resource as its first and second format arguments,
      // for example 3 and 5.
      View itemView = this.itemView;
      ((ListItem)itemView.findViewById(R.id.view_item_challenge_task)).setBodyRight(itemView.getContext().getString(R.string.challenge_cell_progress, new Object[]{progress, target}));
   }

   @Override
   public void showTitle(String challengeName) {
      View itemView = this.itemView;
      ((ListItem)itemView.findViewById(R.id.view_item_challenge_task)).setBodyText(challengeName);
   }

   public ChallengeViewHolder(ViewGroup parent, ChallengeClickListener listener) {
      super(R.layout.view_item_challenge_task, parent, listener);
      this.clickListener = listener;
      this.binder = new ChallengeBinder((ChallengeView)this);
   }
}
