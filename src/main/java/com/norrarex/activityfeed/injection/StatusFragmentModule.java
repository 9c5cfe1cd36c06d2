/*
 * Builds the competition presenter for an ActivityMessagesFragment by passing the fragment's event
 * stream, the fragment as view and the activity feed repository to a new MessagesPresenter.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment;
import com.norrarex.norrarex.activityfeed.CompetitionContract;
import com.norrarex.norrarex.activityfeed.MessagesPresenter;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;

import dagger.Module;
import dagger.Provides;

@Module
public final class StatusFragmentModule {

    @Provides
    public CompetitionContract.CompetitionPresenter provideStatusPresenter(ActivityMessagesFragment fragment, ActivityFeedRepository interactor) {
        // A new MessagesPresenter is created on every call, and the fragment must implement
        // CompetitionContract.CompetitionView or the cast throws ClassCastException.
        return (CompetitionContract.CompetitionPresenter) new MessagesPresenter(fragment.observeEvents(), (CompetitionContract.CompetitionView) fragment, interactor);
    }
}
