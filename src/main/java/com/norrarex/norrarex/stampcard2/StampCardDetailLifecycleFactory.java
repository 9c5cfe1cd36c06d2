/*
 * Supplies the fragment's lifecycle event stream to Dagger by asking StampCardDetailModule for it.
 * get resolves the fragment through the provider and then calls the module.
 */
package com.norrarex.norrarex.stampcard2;

import javax.inject.Provider;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

/**
 * A creator of the {@link Lifecycle.Event} stream.
 */
public final class StampCardDetailLifecycleFactory implements Factory<Observable<Lifecycle.Event>> {
    private StampCardDetailModule module;
    private Provider<StampCardNcaDetailFragment> fragmentProvider;

    /**
     * Hands the stored module and fragment provider to the static overload, which obtains the
     * fragment.
     */
    @Override
    public Observable<Lifecycle.Event> get() {
        return provideLifecycle(module, fragmentProvider);
    }

    /**
     * Static version of {@link StampCardDetailModule#provideLifecycle(StampCardNcaDetailFragment)}.
     */
    public static Observable<Lifecycle.Event> provideLifecycle(
            StampCardDetailModule instance, Provider<StampCardNcaDetailFragment> fragmentProvider) {
        // Only this overload calls the provider, so one fragment instance is fetched for each
        // call.
        return provideLifecycle(instance, fragmentProvider.get());
    }

    /**
     * Static version of {@link StampCardDetailModule#provideLifecycle(StampCardNcaDetailFragment)}.
     */
    public static Observable<Lifecycle.Event> provideLifecycle(
            StampCardDetailModule instance, StampCardNcaDetailFragment fragment) {
        // If the module returns null, Dagger's checkNotNull throws a NullPointerException with
        // this message, so a null stream never reaches the presenter.
        return Preconditions.checkNotNull(instance.provideLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
