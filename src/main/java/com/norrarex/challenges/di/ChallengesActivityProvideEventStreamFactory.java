/*
 * Dagger factory that yields the ChallengesActivity lifecycle event stream. get() passes through
 * the overloads in turn. The provider overload fetches the activity, and the last overload calls
 * ChallengesActivityModule.provideEventStream on it. That overload throws NullPointerException
 * with the given message if the result is null.
 */
package com.norrarex.challenges.di;

import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengesActivityProvideEventStreamFactory implements Factory<io.reactivex.Observable<Lifecycle.Event>> {
  private ChallengesActivityModule module;

  private Provider<ChallengesActivity> activityProvider;

  @Override
  public io.reactivex.Observable<Lifecycle.Event> get() {
    return provideEventStream();
  }

  public io.reactivex.Observable<Lifecycle.Event> provideEventStream() {
    return provideEventStream(module, activityProvider);
  }

  /**
   * Calls activityProvider.get() on every request, and nothing here caches the activity or the
   * stream.
   */
  public static io.reactivex.Observable<Lifecycle.Event> provideEventStream(ChallengesActivityModule module, Provider<ChallengesActivity> activityProvider) {
    return provideEventStream(module, activityProvider.get());
  }

  /**
   * Callers that already hold the activity can use this overload directly, which skips the
   * provider.
   */
  public static io.reactivex.Observable<Lifecycle.Event> provideEventStream(ChallengesActivityModule instance, ChallengesActivity activity) {
    return Preconditions.checkNotNull(instance.provideEventStream(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
