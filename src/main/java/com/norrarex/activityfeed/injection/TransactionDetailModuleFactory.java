/*
 * Produces the transaction detail presenter by delegating to
 * TransactionDetailModule.provideTransactionPresenter. get() and the instance method pass the
 * stored module and three providers along. The provider overload resolves the API, the string
 * provider and the activity in that order. The final overload calls the module with them and
 * rejects a null result, so all entry points share one creation path.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.detail.TransactionDetailContract;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.lib.io.api.TransactionApi;
import com.norrarex.norrarex.mvp.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDetailModuleFactory implements Factory {
    private TransactionDetailModule module;

    private Provider<TransactionApi> requesterProvider;
    private Provider<StringProvider> messageBuilderProvider;
    private Provider<TransactionDetailActivity> activityProvider;

    @Override
    public TransactionDetailContract.TransactionPresenter get() {
        return createTransactionPresenter();
    }

    public TransactionDetailContract.TransactionPresenter createTransactionPresenter() {
        // The providers keep the same order as the module's parameters: requester, message
        // builder, then activity.
        return createTransactionPresenter(module, requesterProvider, messageBuilderProvider, activityProvider);
    }

    public static TransactionDetailContract.TransactionPresenter createTransactionPresenter(
            TransactionDetailModule module,
            Provider<TransactionApi> requesterProvider,
            Provider<StringProvider> messageBuilderProvider,
            Provider<TransactionDetailActivity> activityProvider) {
        // Left-to-right evaluation fetches the API first and the activity last, so the activity is
        // resolved only after the other two dependencies are obtained.
        return createTransactionPresenter(module, requesterProvider.get(), messageBuilderProvider.get(),
                activityProvider.get());
    }

    public static TransactionDetailContract.TransactionPresenter createTransactionPresenter(
            TransactionDetailModule module,
            TransactionApi requester,
            StringProvider messageBuilder,
            TransactionDetailActivity activity) {
        // checkNotNull throws NullPointerException with this message if the module yields null.
        // Because the module always constructs a presenter, failures here surface as exceptions
        // from the constructor or the cast.
        return Preconditions.checkNotNull(module.provideTransactionPresenter(requester, messageBuilder, activity),
                "Cannot return null from a non-@Nullable @Provides " + "method");
    }
}
