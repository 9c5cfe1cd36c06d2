/*
 * Builds the transactions presenter for a TransactionsFragment, wiring the fragment's lifecycle
 * events, the fragment as view and the activity feed repository into a new
 * TransactionsFeedPresenter.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.ui.feed.TransactionsFragment;
import com.norrarex.norrarex.activityfeed.TransactionsContract;
import com.norrarex.norrarex.activityfeed.TransactionsFeedPresenter;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;

import dagger.Module;
import dagger.Provides;

@Module
public final class ReviewFragmentModule {

    @Provides
    public TransactionsContract.TransactionsPresenter provideReviewPresenter(TransactionsFragment fragment, ActivityFeedRepository interactor) {
        // Each call creates a fresh presenter. The fragment is used twice, for its event stream
        // and cast as TransactionsView, and a fragment lacking that interface throws
        // ClassCastException.
        return (TransactionsContract.TransactionsPresenter) new TransactionsFeedPresenter(fragment.observeEvents(), (TransactionsContract.TransactionsView) fragment, interactor);
    }
}
