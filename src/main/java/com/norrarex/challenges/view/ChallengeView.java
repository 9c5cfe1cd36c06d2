/*
 * Display calls a ChallengeBinder makes for one row: title, info, points, progress or completed.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.Challenge;

public interface ChallengeView {
   void hidePoints();

   void showCompleted();

   void showInfo(Challenge challenge);

   void showPoints(int points);

   void showProgress(int progress, int target);

   void showTitle(String challengeName);
}
