/*
 * Dagger module for the competition screen. YoyoCompetitionActivity is bound as both the View and
 * the EventSource, and those two bindings feed the presenter binding together with the feed,
 * location and activity-feed services.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;
import com.norrarex.norrarex.feed.FeedDataSource;
import com.norrarex.norrarex.competition.CompetitionContract;
import com.norrarex.norrarex.competition.CompetitionPresenter;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.Module;
import dagger.Provides;

@Module
public final class CompetitionModule {
  @Provides
  public final CompetitionContract.View provideView(YoyoCompetitionActivity activity) {
    return activity;
  }
  
  @Provides
  public final EventSource provideProvider(YoyoCompetitionActivity activity) {
    return activity;
  }
  
  @Provides
  public final CompetitionContract.Presenter providePresenter(EventSource provider, CompetitionContract.View view, FeedDataSource entryInteractor, LocationStatus networkServiceInterface, ActivityFeedRepository activityInteractor) {
    return (CompetitionContract.Presenter) new CompetitionPresenter(provider.observeEvents(), view, entryInteractor, activityInteractor, networkServiceInterface);
  }
}
