/*
 * Names three screen states: a challenge list, an empty view, and onboarding.
 */
package com.norrarex.challenges.ui;

public enum ChallengeViewState {
    CHALLENGES_VIEW,
    EMPTY_VIEW,
    ONBOARDING_VIEW;
}
