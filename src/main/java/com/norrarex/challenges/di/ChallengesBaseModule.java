/*
 * Empty Dagger module that adds no bindings where it is installed.
 */
package com.norrarex.challenges.di;

import dagger.Module;

@Module
public abstract class ChallengesBaseModule {}
