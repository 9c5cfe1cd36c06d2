/*
 * Produces the competition presenter by delegating to StatusFragmentModule.provideStatusPresenter.
 * get() and the instance method forward the stored module and providers. The provider overload
 * resolves the fragment and then the repository. The last overload invokes the module and rejects
 * a null result, so every path ends in the same module call and null check.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment;
import com.norrarex.norrarex.activityfeed.CompetitionContract;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatusFragmentModuleFactory implements Factory {
    private StatusFragmentModule module;

    private Provider<ActivityMessagesFragment> fragmentProvider;
    private Provider<ActivityFeedRepository> interactorProvider;

    @Override
    public CompetitionContract.CompetitionPresenter get() {
        return createStatusPresenter();
    }

    public CompetitionContract.CompetitionPresenter createStatusPresenter() {
        // The providers are forwarded rather than resolved here, so each call may receive whatever
        // instances they hand out at that moment.
        return createStatusPresenter(module, fragmentProvider, interactorProvider);
    }

    public static CompetitionContract.CompetitionPresenter createStatusPresenter(
            StatusFragmentModule module,
            Provider<ActivityMessagesFragment> fragmentProvider,
            Provider<ActivityFeedRepository> interactorProvider) {
        // Java evaluates arguments left to right, so the fragment is obtained before the
        // repository.
        return createStatusPresenter(module, fragmentProvider.get(), interactorProvider.get());
    }

    public static CompetitionContract.CompetitionPresenter createStatusPresenter(
            StatusFragmentModule module,
            ActivityMessagesFragment fragment,
            ActivityFeedRepository interactor) {
        // checkNotNull throws NullPointerException with this message on a null presenter, because
        // provideStatusPresenter is not marked @Nullable.
        return Preconditions.checkNotNull(module.provideStatusPresenter(fragment, interactor),
                "Cannot return null from a non-@Nullable @Provides " + "method");
    }
}
