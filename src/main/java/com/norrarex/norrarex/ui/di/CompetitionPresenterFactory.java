/*
 * Dagger factory that produces the competition presenter through CompetitionModule. get goes to
 * the instance createPresenter, which passes the stored module and providers to the static
 * overload. That overload resolves each provider, and the last overload calls providePresenter and
 * rejects a null result. Callers can also use the static overloads directly with providers or with
 * ready instances.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;
import com.norrarex.norrarex.feed.FeedDataSource;
import com.norrarex.norrarex.competition.CompetitionContract;
import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.ui.fragments.EventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompetitionPresenterFactory implements Factory<CompetitionContract.Presenter> {
  /**
   * Module that builds the result. It must be set before get is called, or the final overload
   * throws a NullPointerException.
   */
  private CompetitionModule module;
  
  private Provider<EventSource> providerProvider;
  
  private Provider<CompetitionContract.View> viewProvider;
  
  private Provider<FeedDataSource> interactorProvider;
  
  private Provider<LocationStatus> serviceProvider;
  
  private Provider<ActivityFeedRepository> activityInteractorProvider;
  
  @Override
  public CompetitionContract.Presenter get() {
    return createPresenter();
  }
  
  public CompetitionContract.Presenter createPresenter() {
    return createPresenter(module, providerProvider, viewProvider, interactorProvider, serviceProvider, activityInteractorProvider);
  }
  
  public static CompetitionContract.Presenter createPresenter(CompetitionModule module, Provider<EventSource> providerProvider, Provider<CompetitionContract.View> viewProvider, Provider<FeedDataSource> interactorProvider, Provider<LocationStatus> serviceProvider, Provider<ActivityFeedRepository> activityInteractorProvider) {
    // Java evaluates arguments left to right, so the event source is resolved first, then the
    // view, feed, location and activity-feed providers, in that order.
    return createPresenter(module, providerProvider.get(), viewProvider.get(), interactorProvider.get(), serviceProvider.get(), activityInteractorProvider.get());
  }
  
  public static CompetitionContract.Presenter createPresenter(CompetitionModule module, EventSource provider, CompetitionContract.View view, FeedDataSource entryInteractor, LocationStatus networkServiceInterface, ActivityFeedRepository activityInteractor) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNull(module.providePresenter(provider, view, entryInteractor, networkServiceInterface, activityInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
