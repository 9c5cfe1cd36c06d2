/*
 * Pushes a ChallengeGroup into a ChallengeGroupView. The title and child list go first. Then
 * summed progress against summed target decides between expiry plus bonus points and the completed
 * state.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.norrarex.viewholder.Bindable;

public final class ChallengeGroupBinder implements Bindable {
   private final ChallengeGroupView view;

   public void bind(ChallengeGroup challengeGroup) {
      this.view.showTitle(challengeGroup.getName());
      this.view.showChallenges(challengeGroup.getChallenges());

      // The totals cover every challenge in the group. With an empty list both stay 0, so 0 < 0 is
      // false and the group shows as completed. Example: progress 2+3 against targets 5+5 gives 5
      // of 10, so the group is still open.
      int totalTarget = 0;
      int totalProgress = 0;
      for (Challenge challenge : challengeGroup.getChallenges()) {
         totalProgress += challenge.getProgress();
      }

      for (Challenge challenge : challengeGroup.getChallenges()) {
         totalTarget += challenge.getTarget();
      }

      this.view.showProgress(totalProgress, totalTarget);
      if (totalProgress < totalTarget) {
         this.view.showExpiry(challengeGroup.getExpiresAt());
         if (challengeGroup.getPoints() > 0) {
            this.view.showPoints(challengeGroup.getPoints());
         } else {
            this.view.hideDetail();
         }
      } else {
         this.view.hideDetail();
         this.view.showCompleted();
      }

   }

   @Override
   public void reset() {
   }

   public ChallengeGroupBinder(ChallengeGroupView viewHolderView) {
      this.view = viewHolderView;
   }
}
