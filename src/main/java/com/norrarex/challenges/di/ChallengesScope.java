/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package com.norrarex.challenges.di;

public interface ChallengesScope {}
