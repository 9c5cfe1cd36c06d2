/*
 * Builds the feed fragment's MVP collaborators from the ActivityContentFragment instance: the
 * fragment cast to the activity view, and its lifecycle event stream. The nested bindings make any
 * request for ActivityContract.ActivityPresenter resolve to ActivityFeedPresenter, constructed by
 * Dagger.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.detail.ActivityFeedPresenter;
import com.norrarex.activityfeed.ui.feed.ActivityContentFragment;
import com.norrarex.norrarex.activityfeed.ActivityContract;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = FeedFragmentModule.FeedPresenterBindings.class)
public final class FeedFragmentModule {

    @Module
    public interface FeedPresenterBindings {

        @Binds
        ActivityContract.ActivityPresenter bindPresenter(ActivityFeedPresenter presenter);
    }

    @Provides
    public ActivityContract.ActivityView provideView(ActivityContentFragment fragment) {
        // Throws ClassCastException if the fragment does not implement
        // ActivityContract.ActivityView.
        return (ActivityContract.ActivityView) fragment;
    }

    @Provides
    public io.reactivex.Observable<Lifecycle.Event> provideObservable(ActivityContentFragment fragment) {
        // Returns the fragment's own observeEvents() stream, so presenters see the same lifecycle
        // events the fragment emits.
        return fragment.observeEvents();
    }
}
