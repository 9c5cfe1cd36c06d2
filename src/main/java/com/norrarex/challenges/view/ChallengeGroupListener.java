/*
 * Callback for a challenge tapped inside a group, passed with that group's expiry.
 */
package com.norrarex.challenges.view;

import com.norrarex.lib.io.model.yoyo.Challenge;

import java.util.Date;

public interface ChallengeGroupListener {
   void onGroupChallengeClick(Challenge challenge, Date expiresAt);
}
