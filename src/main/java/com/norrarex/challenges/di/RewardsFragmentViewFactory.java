/*
 * Dagger factory that yields the SeasonDetailView. get() goes through the overloads: the provider
 * overload fetches the fragment, and the last overload returns
 * RewardsFragmentProvidesModule.provideView of it. The last overload throws NullPointerException
 * with the given message on a null result.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.seasons.SeasonDetailContract;
import com.norrarex.challenges.ui.SeasonRewardsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardsFragmentViewFactory implements Factory<SeasonDetailContract.SeasonDetailView> {
  private RewardsFragmentProvidesModule module;

  private Provider<SeasonRewardsFragment> fragmentProvider;

  @Override
  public SeasonDetailContract.SeasonDetailView get() {
    return provideView();
  }

  public SeasonDetailContract.SeasonDetailView provideView() {
    return provideView(module, fragmentProvider);
  }

  /**
   * Calls fragmentProvider.get() on every request, with no caching here.
   */
  public static SeasonDetailContract.SeasonDetailView provideView(RewardsFragmentProvidesModule module,
      Provider<SeasonRewardsFragment> fragmentProvider) {
    return provideView(module, fragmentProvider.get());
  }

  /**
   * Usable directly when the fragment is already in hand; null from the module never gets past
   * checkNotNull.
   */
  public static SeasonDetailContract.SeasonDetailView provideView(RewardsFragmentProvidesModule instance, SeasonRewardsFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
