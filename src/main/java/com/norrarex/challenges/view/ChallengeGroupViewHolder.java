/*
 * Renders a challenge group as an accordion row with a progress bar and a nested list of its
 * challenges. The ChallengeGroupBinder, made in the constructor with this holder as its view,
 * calls the show and hide methods. showChallenges stores the list and wires the accordion tap, so
 * the nested ChallengeAdapter gets the stored list on expand and is cleared on collapse. Child
 * taps come in through onChallengeClick and go to the group listener with the expiry last stored
 * by showExpiry.
 */
package com.norrarex.challenges.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.challenges.R;
import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.norrarex.components.Accordion;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;
import com.norrarex.challenges.ui.ChallengeAdapter;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ChallengeGroupViewHolder extends ListenerViewHolder implements ChallengeGroupView, ChallengeClickListener {
   private final ChallengeAdapter challengeListController;
   /**
    * Latest list from showChallenges, kept so an expand tap can refill the adapter. It starts as
    * an empty list, so expanding before any bind sets no challenges.
    */
   private List<Challenge> challenges;
   private final ChallengeGroupBinder binder;
   /**
    * Toggle state flipped by the accordion tap. showChallenges does not reset it, so a holder
    * bound again keeps its earlier expanded state and refills at once.
    */
   private boolean expanded;
   private final ChallengeGroupListener groupListener;
   /**
    * Written by every showExpiry call, null included. The binder calls showExpiry only while
    * progress is below target, so a completed group keeps whatever an earlier bind left here, and
    * child taps forward that value.
    */
   private Date expiresAt;

   public static final void setExpanded(ChallengeGroupViewHolder holder, boolean expanded) {
      holder.expanded = expanded;
   }

   public static final boolean isExpanded(ChallengeGroupViewHolder holder) {
      return holder.expanded;
   }

   @Override
   public Bindable getBinder() {
      return (Bindable)this.getGroupBinder();
   }

   public ChallengeGroupBinder getGroupBinder() {
      return this.binder;
   }

   @Override
   public void onChallengeClick(Challenge challenge) {
      this.groupListener.onGroupChallengeClick(challenge, this.expiresAt);
   }

   private final void collapseGroup() {
      ((Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion)).setImageRight(R.drawable.ic_plus_primary);
      this.challengeListController.clearItems();
   }

   private final void expandGroup() {
      ((Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion)).setImageRight(R.drawable.ic_minus_primary);
      this.challengeListController.setChallenges(this.challenges);
   }

   @Override
   public void hideDetail() {
      View itemView = this.itemView;
      ((Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion)).hideSubtitle();
   }

   @Override
   public void showChallenges(List<Challenge> challengesTask) {
      View itemView = this.itemView;
      ChallengeAdapter adapter = this.challengeListController;
      RecyclerView recyclerView = (RecyclerView)itemView.findViewById(R.id.view_item_challenge_group_rv);
      // The adapter is attached to this row's nested list on each call, before any items are set.
      adapter.attachTo(recyclerView);
      this.challenges = challengesTask;
      // Only an expanded row fills the adapter now. A collapsed row keeps the list until an expand
      // tap.
      if (this.expanded) {
         adapter.setChallenges(challengesTask);
      }
      // Tapping the accordion image toggles between expanded and collapsed
      ((Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion)).setImageTapListener(() -> {
         ChallengeGroupViewHolder holder = this;
         // The flag flips first, so the branch below reads the new state. A collapsed row becomes
         // expanded and refills from the stored list.
         setExpanded(holder, !isExpanded(holder));
         if (isExpanded(this)) {
            onExpandTapped(this);
         } else {
            onCollapseTapped(this);
         }
         return Unit.INSTANCE;
      });
   }

   @Override
   public void showCompleted() {
      // Shows the subtitle again after the binder's hideDetail call, sets the description to the
      // completed text and turns the title grey.
      View itemView = this.itemView;
      ((Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion)).showSubtitle();
      Accordion accordion = (Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion);
      String completedText = itemView.getContext().getString(R.string.challenges_cell_completed);
      accordion.setDescription(completedText);
      ((Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion)).setTitleTextColor(R.color.alligator_grey_dark);
   }

   @Override
   public void showExpiry(Date expiresAt) {
      this.expiresAt = expiresAt;
      View itemView = this.itemView;
      // A null expiry is still stored for child taps but leaves the accordion description as it
      // was, so text from an earlier bind can remain.
      if (expiresAt != null) {
         Accordion accordion = (Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion);
         Date now = new Date();
         Context context = itemView.getContext();
         // The remaining time is worked out once per call, against the current time.
         accordion.setDescription(DateUtilsKt.getRemainingTimeUntilExpiry(now, context, expiresAt, true));
      }

   }

   @Override
   public void showPoints(int points) {
      View itemView = this.itemView;
      Accordion accordion = (Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion);
      View itemView1 = this.itemView;
      String subtitle = itemView1.getContext().getString(R.string.challenges_cell_bonus_points, new Object[]{points});
      accordion.setSubtitleText(subtitle);
   }

   @Override
   public void showProgress(int progress, int target) {
      View itemView = this.itemView;
      ProgressBar progressBar = (ProgressBar)itemView.findViewById(R.id.view_item_challenge_group_progress);
      // Max goes first because ProgressBar clamps progress to the current max. Setting progress
      // first against an older, smaller max would cut it short.
      progressBar.setMax(target);
      progressBar = (ProgressBar)itemView.findViewById(R.id.view_item_challenge_group_progress);
      progressBar.setProgress(progress);
   }

   @Override
   public void showTitle(String groupName) {
      // The title colour is set back to primary on every bind, undoing the grey that showCompleted
      // applies.
      View itemView = this.itemView;
      ((Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion)).setTitle(groupName);
      ((Accordion)itemView.findViewById(R.id.view_item_challenge_group_accordion)).setTitleTextColor(R.color.alligator_primary);
   }

   public ChallengeGroupViewHolder(ViewGroup parent, ChallengeGroupListener listener) {
      super(R.layout.view_item_challenge_group, parent, listener);
      this.groupListener = listener;
      this.challengeListController = new ChallengeAdapter(this);
      this.challenges = CollectionsKt.emptyList();
      this.binder = new ChallengeGroupBinder((ChallengeGroupView)this);
   }

   public static final void onCollapseTapped(ChallengeGroupViewHolder holder) {
      holder.collapseGroup();
   }

   public static final void onExpandTapped(ChallengeGroupViewHolder holder) {
      holder.expandGroup();
   }
}
