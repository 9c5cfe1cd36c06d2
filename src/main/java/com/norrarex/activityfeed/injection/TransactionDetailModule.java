/*
 * Builds the transaction detail presenter from a transaction API, a string provider and the
 * TransactionDetailActivity, which serves both as the source of lifecycle events and as the view.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.detail.TransactionDetailContract;
import com.norrarex.activityfeed.detail.TransactionDetailPresenter;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.lib.io.api.TransactionApi;
import com.norrarex.norrarex.mvp.StringProvider;

import dagger.Module;
import dagger.Provides;

@Module
public final class TransactionDetailModule {

    @Provides
    public TransactionDetailContract.TransactionPresenter provideTransactionPresenter(TransactionApi requester, StringProvider messageBuilder, TransactionDetailActivity activity) {
        // The constructor takes the event stream and view first, then the API and string provider,
        // an order different from this method's parameters. A new presenter is made per call, and
        // an activity lacking TransactionDetailView throws ClassCastException.
        return (TransactionDetailContract.TransactionPresenter) new TransactionDetailPresenter(activity.observeEvents(), (TransactionDetailContract.TransactionDetailView) activity, requester, messageBuilder);
    }
}
