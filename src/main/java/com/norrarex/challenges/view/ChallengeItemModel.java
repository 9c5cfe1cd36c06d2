/*
 * Wraps one Challenge as a ChallengeItem and hands it to the binder's bind.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.Challenge;

public final class ChallengeItemModel implements ChallengeItem {
   private final Challenge challenge;

   @Override
   public void bind(ChallengeBinder binder) {
      binder.bind(this.challenge);
   }

   public ChallengeItemModel(Challenge challenge) {
      this.challenge = challenge;
   }
}
