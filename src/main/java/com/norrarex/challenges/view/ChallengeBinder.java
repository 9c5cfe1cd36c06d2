/*
 * Pushes one Challenge into a ChallengeView. The title is always shown. A completed challenge gets
 * the completed state with points hidden. An open one gets its info, points only when above zero,
 * and a progress-against-target readout.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.Challenge;
import com.norrarex.norrarex.viewholder.Bindable;

public final class ChallengeBinder implements Bindable {
   private final ChallengeView view;

   public void bind(Challenge challenge) {
      this.view.showTitle(challenge.getTitle());
      if (challenge.isComplete()) {
         this.view.hidePoints();
         this.view.showCompleted();
      } else {
         this.view.showInfo(challenge);
         if (challenge.getPoints() > 0) {
            this.view.showPoints(challenge.getPoints());
         } else {
            this.view.hidePoints();
         }

         this.view.showProgress(challenge.getProgress(), challenge.getTarget());
      }

   }

   @Override
   public void reset() {
   }

   public ChallengeBinder(ChallengeView viewHolderView) {
      this.view = viewHolderView;
   }
}
