/*
 * Dagger factory for the competition EventSource. get resolves the activity provider and passes
 * the activity to CompetitionModule.provideProvider, which returns that same activity, then
 * rejects a null result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompetitionProviderFactory implements Factory<EventSource> {
  private CompetitionModule module;
  
  private Provider<YoyoCompetitionActivity> activityProvider;
  
  @Override
  public EventSource get() {
    return createProvider();
  }
  
  public EventSource createProvider() {
    return createProvider(module, activityProvider);
  }
  
  public static EventSource createProvider(CompetitionModule module, Provider<YoyoCompetitionActivity> activityProvider) {
    // The provider is resolved here, so the instance overload can also be called with an activity
    // already in hand.
    return createProvider(module, activityProvider.get());
  }
  
  public static EventSource createProvider(CompetitionModule module, YoyoCompetitionActivity activity) {
    return Preconditions.checkNotNull(module.provideProvider(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
