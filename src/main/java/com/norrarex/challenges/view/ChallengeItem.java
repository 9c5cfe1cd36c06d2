/*
 * Challenge row model that binds through a ChallengeBinder.
 */
package com.norrarex.challenges.view;

public interface ChallengeItem {
   void bind(ChallengeBinder binder);
}
