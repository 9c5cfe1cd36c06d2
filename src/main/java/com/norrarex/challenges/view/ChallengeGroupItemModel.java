/*
 * Wraps one ChallengeGroup as a ChallengeGroupItem. The name comes straight from the group, and
 * binding hands the whole group to the binder's bind.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

public final class ChallengeGroupItemModel implements ChallengeGroupItem {
   private final ChallengeGroup challengeGroup;

   @Override
   public String getName() {
      return this.challengeGroup.getName();
   }

   @Override
   public void bind(ChallengeGroupBinder binder) {
      binder.bind(this.challengeGroup);
   }

   public ChallengeGroupItemModel(ChallengeGroup challengeGroup) {
      this.challengeGroup = challengeGroup;
   }
}
