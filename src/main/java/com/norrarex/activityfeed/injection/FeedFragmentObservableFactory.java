/*
 * Produces the lifecycle event Observable by delegating to FeedFragmentModule.provideObservable.
 * get() and the instance createObservable use the stored module and fragment provider. The static
 * overloads take these as arguments, resolve the provider to a fragment, call the module and
 * reject a null result.
 */
package com.norrarex.activityfeed.injection;

import com.norrarex.activityfeed.ui.feed.ActivityContentFragment;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedFragmentObservableFactory implements Factory {
    private FeedFragmentModule module;

    private Provider<ActivityContentFragment> fragmentProvider;

    @Override
    public io.reactivex.Observable<Lifecycle.Event> get() {
        return createObservable();
    }

    public io.reactivex.Observable<Lifecycle.Event> createObservable() {
        return createObservable(module, fragmentProvider);
    }

    public static io.reactivex.Observable<Lifecycle.Event> createObservable(
            FeedFragmentModule module,
            Provider<ActivityContentFragment> fragmentProvider) {
        // The fragment is fetched from the provider once per call, just before the module is asked
        // for its stream.
        return createObservable(module, fragmentProvider.get());
    }

    public static io.reactivex.Observable<Lifecycle.Event> createObservable(FeedFragmentModule module, ActivityContentFragment fragment) {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // because provideObservable is not marked @Nullable.
        return Preconditions.checkNotNull(module.provideObservable(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
