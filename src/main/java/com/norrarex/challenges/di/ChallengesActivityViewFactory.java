/*
 * Dagger factory that yields the ChallengesView. get() runs through the overloads. The provider
 * overload fetches the activity, and the last overload returns
 * ChallengesActivityModule.provideView of it, throwing NullPointerException if that is null.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.seasons.ChallengesContract;
import com.norrarex.challenges.ui.ChallengesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengesActivityViewFactory implements Factory<ChallengesContract.ChallengesView> {
  private ChallengesActivityModule module;

  private Provider<ChallengesActivity> activityProvider;

  @Override
  public ChallengesContract.ChallengesView get() {
    return provideView();
  }

  public ChallengesContract.ChallengesView provideView() {
    return provideView(module, activityProvider);
  }

  /**
   * The activity is looked up anew on each call, and no instance is kept.
   */
  public static ChallengesContract.ChallengesView provideView(ChallengesActivityModule module, Provider<ChallengesActivity> activityProvider) {
    return provideView(module, activityProvider.get());
  }

  /**
   * Null from the module is never returned; checkNotNull throws first.
   */
  public static ChallengesContract.ChallengesView provideView(ChallengesActivityModule instance, ChallengesActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
