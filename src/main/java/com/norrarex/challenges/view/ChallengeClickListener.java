/*
 * Callback for a tap on one challenge, given that Challenge.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.Challenge;

public interface ChallengeClickListener {
   void onChallengeClick(Challenge challenge);
}
