/*
 * Produces the transactions presenter by delegating to
 * ReviewFragmentModule.provideReviewPresenter. get() and the instance method use the stored module
 * and the two providers. The provider overload resolves the fragment first and then the
 * repository, and passes both to the module. The final overload calls the module and rejects a
 * null presenter.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.ui.feed.TransactionsFragment;
import com.norrarex.norrarex.activityfeed.TransactionsContract;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewFragmentModuleFactory implements Factory {
    private ReviewFragmentModule module;

    private Provider<TransactionsFragment> fragmentProvider;
    private Provider<ActivityFeedRepository> interactorProvider;

    @Override
    public TransactionsContract.TransactionsPresenter get() {
        return createReviewPresenter();
    }

    public TransactionsContract.TransactionsPresenter createReviewPresenter() {
        // Passes the stored providers through unchanged, so each call asks them afresh for a
        // fragment and a repository.
        return createReviewPresenter(module, fragmentProvider, interactorProvider);
    }

    public static TransactionsContract.TransactionsPresenter createReviewPresenter(
            ReviewFragmentModule module,
            Provider<TransactionsFragment> fragmentProvider,
            Provider<ActivityFeedRepository> interactorProvider) {
        // Arguments are evaluated left to right, so fragmentProvider.get() runs before
        // interactorProvider.get().
        return createReviewPresenter(module, fragmentProvider.get(), interactorProvider.get());
    }

    public static TransactionsContract.TransactionsPresenter createReviewPresenter(
            ReviewFragmentModule module,
            TransactionsFragment fragment,
            ActivityFeedRepository interactor) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        // Here the module always builds a new object, so a failure comes from the constructor or
        // the cast instead.
        return Preconditions.checkNotNull(module.provideReviewPresenter(fragment, interactor),
                "Cannot return null from a non-@Nullable @Provides " + "method");
    }
}
