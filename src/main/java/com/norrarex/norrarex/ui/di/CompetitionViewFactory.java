/*
 * Dagger factory for the competition View. get resolves the activity provider and passes the
 * activity to CompetitionModule.provideView, which returns the activity itself, and a null result
 * is rejected.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.competition.CompetitionContract;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompetitionViewFactory implements Factory<CompetitionContract.View> {
  private CompetitionModule module;
  
  private Provider<YoyoCompetitionActivity> activityProvider;
  
  @Override
  public CompetitionContract.View get() {
    return createView();
  }
  
  public CompetitionContract.View createView() {
    return createView(module, activityProvider);
  }
  
  public static CompetitionContract.View createView(CompetitionModule module, Provider<YoyoCompetitionActivity> activityProvider) {
    return createView(module, activityProvider.get());
  }
  
  public static CompetitionContract.View createView(CompetitionModule module, YoyoCompetitionActivity activity) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
