/*
 * Display calls a group binder makes: title, child challenges, summed progress, then either expiry
 * with points, hidden detail, or the completed state.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.Challenge;

import java.util.Date;
import java.util.List;

public interface ChallengeGroupView {
   void hideDetail();

   void showChallenges(List<Challenge> challenges);

   void showCompleted();

   void showExpiry(Date expiresAt);

   void showPoints(int points);

   void showProgress(int progress, int target);

   void showTitle(String groupName);
}
