/*
 * Produces the activity view by delegating to FeedFragmentModule.provideView. get() and the
 * instance createView use the stored module and fragment provider, while the static overloads take
 * them as arguments, resolve the fragment and pass it to the module, failing on a null result.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.ui.feed.ActivityContentFragment;
import com.norrarex.norrarex.activityfeed.ActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedFragmentViewFactory implements Factory {
    private FeedFragmentModule module;

    private Provider<ActivityContentFragment> fragmentProvider;

    @Override
    public ActivityContract.ActivityView get() {
        return createView();
    }

    public ActivityContract.ActivityView createView() {
        return createView(module, fragmentProvider);
    }

    public static ActivityContract.ActivityView createView(
            FeedFragmentModule module,
            Provider<ActivityContentFragment> fragmentProvider) {
        return createView(module, fragmentProvider.get());
    }

    public static ActivityContract.ActivityView createView(FeedFragmentModule module, ActivityContentFragment fragment) {
        // A fragment that does not implement ActivityView fails inside provideView with
        // ClassCastException before this null check runs.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
