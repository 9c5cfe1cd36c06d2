/*
 * Dagger factory that yields the RewardDetailView. get() passes through the overloads. The
 * provider overload fetches the activity, and the last overload returns
 * SeasonRewardDetailProvidesModule.provideView of it, throwing NullPointerException with the given
 * message if that is null.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.seasons.RewardDetailContract;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeasonRewardDetailViewFactory implements Factory<RewardDetailContract.RewardDetailView> {
  private SeasonRewardDetailProvidesModule module;

  private Provider<SeasonRewardDetailActivity> activityProvider;

  @Override
  public RewardDetailContract.RewardDetailView get() {
    return provideView();
  }

  public RewardDetailContract.RewardDetailView provideView() {
    return provideView(module, activityProvider);
  }

  /**
   * Calls activityProvider.get() on every request, and nothing is kept between calls.
   */
  public static RewardDetailContract.RewardDetailView provideView(SeasonRewardDetailProvidesModule module,
      Provider<SeasonRewardDetailActivity> activityProvider) {
    return provideView(module, activityProvider.get());
  }

  /**
   * Can be called directly with an activity already in hand; a null view never gets returned.
   */
  public static RewardDetailContract.RewardDetailView provideView(SeasonRewardDetailProvidesModule instance, SeasonRewardDetailActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
