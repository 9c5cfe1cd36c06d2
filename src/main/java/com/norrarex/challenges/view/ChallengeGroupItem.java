/*
 * Group row model that binds through a ChallengeGroupBinder and exposes its name.
 */
package com.norrarex.challenges.view;

public interface ChallengeGroupItem {
   void bind(ChallengeGroupBinder binder);

   String getName();
}
