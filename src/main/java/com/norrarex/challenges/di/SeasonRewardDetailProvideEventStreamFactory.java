/*
 * Dagger factory that yields the SeasonRewardDetailActivity lifecycle event stream. get() runs
 * through the overloads. The provider overload fetches the activity, and the last overload calls
 * SeasonRewardDetailProvidesModule.provideEventStream on it, throwing NullPointerException with
 * the given message if the result is null.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeasonRewardDetailProvideEventStreamFactory implements Factory<io.reactivex.Observable<Lifecycle.Event>> {
  private SeasonRewardDetailProvidesModule module;

  private Provider<SeasonRewardDetailActivity> activityProvider;

  @Override
  public io.reactivex.Observable<Lifecycle.Event> get() {
    return provideEventStream();
  }

  public io.reactivex.Observable<Lifecycle.Event> provideEventStream() {
    return provideEventStream(module, activityProvider);
  }

  /**
   * The activity is fetched from the provider on every call, and neither it nor the stream is
   * cached.
   */
  public static io.reactivex.Observable<Lifecycle.Event> provideEventStream(SeasonRewardDetailProvidesModule module,
      Provider<SeasonRewardDetailActivity> activityProvider) {
    return provideEventStream(module, activityProvider.get());
  }

  /**
   * Lets callers that already hold the activity skip the provider.
   */
  public static io.reactivex.Observable<Lifecycle.Event> provideEventStream(SeasonRewardDetailProvidesModule instance, SeasonRewardDetailActivity activity) {
    return Preconditions.checkNotNull(instance.provideEventStream(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
